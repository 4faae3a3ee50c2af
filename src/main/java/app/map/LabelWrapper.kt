package app.map
