package com.lanmevia.crm

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.lifecycle.ViewModelProvider
import app.login.ui.LoginHostLambda

/** The launcher: hosts the sign-in flow, which leads to home. */
class MainActivity : ComponentActivity() {
    /** Built by a factory of this activity's own application (the shared default one keeps the first). */
    val viewModel: MainViewModel by viewModels { ViewModelProvider.AndroidViewModelFactory(application) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent { LoginHostLambda(this, 1)() }
    }
}
