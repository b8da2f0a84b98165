/*
 * Builds the about screen once in onCreate from a view binding. The theme is applied first, then
 * the app name and a version label from BuildConfig are filled in. Each text row is then wired to
 * one action: open a store or policy URL, compose a support email, or show the licences dialog.
 * The listeners keep no state of their own.
 */
package com.sylerel.medical.app.ui.aboutscreen

import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import com.sylerel.medical.app.BuildConfig
import com.sylerel.medical.app.R
import com.sylerel.medical.app.data.models.StaticData
import com.sylerel.medical.app.databinding.AboutscreenActivityBinding
import com.sylerel.medical.app.utils.AppStoreUtils
import com.sylerel.medical.app.utils.SendEmail
import com.sylerel.medical.app.utils.openUrl

/** About screen: the app's name and version, its store page, our apps, contact, privacy policy and licences. */
class AboutActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme is applied before super.onCreate and before inflation, so the views inflated
        // below are created with it.
        StaticData.changeToTheme(this, false)
        super.onCreate(savedInstanceState)
        val binding = AboutscreenActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayShowTitleEnabled(false)
        binding.toolbarTitle.setText(R.string.About)
        binding.nameAppTxt.setText(R.string.app_name)
        // The label is the localized word plus the build's version name; for example, VERSION_NAME
        // 2.3.1 gives "Version 2.3.1".
        binding.verAppTxt.text = getString(R.string.version) + " " + BuildConfig.VERSION_NAME
        binding.appInGooglePlayTxt.setOnClickListener { openUrl(this, AppStoreUtils.getAppLink()) }
        binding.ourAppInGooglePlayTxt.setOnClickListener { openUrl(this, AppStoreUtils.getPublisherLink(this)) }
        binding.privacyPolicyTxt.setOnClickListener { openUrl(this, getString(R.string.privacy_policy_url)) }
        binding.contactUsTxt.setOnClickListener {
            // The subject, default body and recipient all come from string resources, and the
            // "about" tag is handed to SendEmail with them.
            SendEmail.sendEmailNow(this, getString(R.string.email_subject), getString(R.string.email_text_default),
                "about", getString(R.string.support_me_email))
        }
        binding.openSourcesLicensesTxt.setOnClickListener {
            // A null listener on the OK button means the button only closes the dialog.
            AlertDialog.Builder(this).setTitle(R.string.open_source_licenses)
                .setMessage(R.string.open_source_licenses_text).setPositiveButton(android.R.string.ok, null).show()
        }
    }
}
