/*
 * Shows the sign-in form and reacts to three LiveData values of LoginViewModel, which
 * ViewModelProvider keeps across configuration changes. lastUser prefills the email, serverType
 * relabels the server button, and loginStatus drives the progress bar, the button's enabled state
 * and what follows the attempt.
 */
package com.fendavio.app.nextgen.ui

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.fendavio.app.R
import com.fendavio.app.activity.MainActivity
import com.fendavio.app.nextgen.aac.LoginViewModel
import com.fendavio.domain.ServerType
import com.fendavio.domain.ServerTypeMapper
import unnamed.ClickHandler
import unnamed.LoginBinding
import unnamed.PermissionHelper

/**
 * The sign-in form. The button's click is handled by ClickHandler case 1, which reads the form
 * through [binding] and signs in through the view model; the server type button switches servers.
 */
class LoginActivity : AppCompatActivity() {

    lateinit var binding: LoginBinding

    lateinit var mPermissionHelper: PermissionHelper

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = LoginBinding.inflate(layoutInflater)
        setContentView(binding.root)
        mPermissionHelper = PermissionHelper(this)
        val viewModel = ViewModelProvider(this)[LoginViewModel::class.java]

        binding.loginButton.setOnClickListener(ClickHandler(this, 1, viewModel))
        binding.serverType.setOnClickListener { viewModel.changeServer() }

        // The saved login is filled in only while the field is empty, so it never overwrites typed
        // text.
        viewModel.lastUser.observe(this) { login ->
            if (binding.emailInput.text.isNullOrEmpty()) binding.emailInput.setText(login)
        }
        // The type arrives as a name that must match a ServerType constant exactly, or valueOf
        // throws IllegalArgumentException.
        viewModel.serverType.observe(this) { type ->
            binding.serverType.text = getString(R.string.text_server_type, ServerTypeMapper(this).toLocString(ServerType.valueOf(type)))
        }
        // 1 while a request runs, 3 after success, 2 after an error or cancellation.
        viewModel.loginStatus.observe(this) { status ->
            binding.loginProgress.visibility = if (status == 1) View.VISIBLE else View.GONE
            // Disabling the button while status is 1 keeps a second sign-in from starting during
            // the first.
            binding.loginButton.isEnabled = status != 1
            when (status) {
                3 -> {
                    startActivity(Intent(this, MainActivity::class.java))
                    // finish takes the form off the back stack, so Back from MainActivity does not
                    // return to it.
                    finish()
                }
                2 -> Toast.makeText(this, R.string.text_login_failed, Toast.LENGTH_SHORT).show()
            }
        }
    }
}
