package app.search

import app.login.ui.CodeVerifier

/** The share-code check a code search runs: [CodeVerifier]. */
typealias SearchCallback = CodeVerifier
