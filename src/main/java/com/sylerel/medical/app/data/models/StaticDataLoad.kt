/*
 * Copies saved preferences from the default SharedPreferences into StaticData, with defaults for
 * absent keys. StaticData.save runs with the given scope only when a first-run key is missing or
 * the stored app version differs from the built-in one. isLoaded is set last, after every field is
 * assigned.
 */
package com.sylerel.medical.app.data.models

import android.content.Context
import androidx.preference.PreferenceManager
import com.google.gson.Gson
import java.lang.reflect.Type
import kotlinx.coroutines.CoroutineScope

internal suspend fun loadStaticData(context: Context, scope: CoroutineScope)
{


    PreferenceManager.getDefaultSharedPreferences(context).also { sp ->

        var needSave = false

        // The chain stops at the first missing key, and any one of the six being absent is enough
        // to trigger a save.
        if(!sp.contains("lang")) {
            needSave = true
        }
        else if(!sp.contains("fontSize")) {
            needSave = true
        }
        else if(!sp.contains("theme")) {
            needSave = true
        }
        else if(!sp.contains("datefirststart")) {
            needSave = true
        }
        else if(!sp.contains("images_offline")) {
            needSave = true
        }
        else if(!sp.contains("currentAppVersion")) {
            needSave = true
        }

        // First open is detected by the language key alone, separately from needSave.
        StaticData.isFirstAppOpen = !sp.contains("lang")
        StaticData.lang = sp.getString("lang", StaticData.DEFAULT_LANG) ?: StaticData.DEFAULT_LANG
        StaticData.fontSize = sp.getInt("fontSize", 15)
        // Theme values are stored as strings, so a stored value that is not an integer string
        // makes toInt throw.
        StaticData.theme = sp.getString("theme", "0")!!.toInt()
        StaticData.themeColor = sp.getString("theme_color", "0")!!.toInt()
        StaticData.images_offline = sp.getBoolean("images_offline", false)


        StaticData.apply {
            isDetailsStartRate = sp.getBoolean("isDetailsStartRate", isDetailsStartRate)
            dateFirstStart = sp.getLong("datefirststart", dateFirstStart)
            firstStartCount = sp.getInt("firststartcount", firstStartCount)
            lastRateAnswer = sp.getInt("last_rate_answer", 0)
            dateLastRateAnswer = sp.getLong("date_last_rate_answer", 0)
            isConsentPrivacyPolicy = sp.getBoolean("isConsentPrivacyPolicy", false)

            // When the key is absent, the default is the current in-memory set serialized, so
            // parsing gives back an equivalent set.
            val s_linkIdsClicked = sp.getString("key_linkidsclicked",
                Gson().toJson(linkIdsClicked))
            val type: Type =
                LinkIdsSetType()
                    .getType()
            linkIdsClicked = Gson().fromJson(s_linkIdsClicked, type)
            linksJson = sp.getString("key_links", "") ?: ""
            viewTypeIsChanged = sp.contains("main_page_view_type") || sp.contains("main_page_view_type_1")
            allElementsViewType = sp.getString("main_page_view_type", allElementsViewType.toString())!!.toInt()
            typeMainView = sp.getString("main_page_view_type_1", typeMainView.toString())!!.toInt()
            nonPersonalizedAdsStatus = sp.getBoolean("nonPersonalizedAdsStatus", false)

            currentAppVersion = sp.getString("currentAppVersion", "1.0.0.1") ?: "1.0.0.1"
            previousAppVersion = sp.getString("previousAppVersion", "1.0.0.1") ?: "1.0.0.1"

            // A new version is saved, so the next launch sees it as current.
            if(currentAppVersion != "1.0.39.205")
            {
                previousAppVersion = currentAppVersion
                currentAppVersion = "1.0.39.205"
                needSave = true
            }

            // A new ID is generated on every call but used only when no pseudo_user_id is stored.
            val userId_ = generateUserId()
            this.userId = sp.getString("pseudo_user_id", userId_) ?: userId_
        }

        if(needSave)
        {
            StaticData.save(context, scope)
        }


        StaticData.permissionRequestCount = sp.getInt("permission_request_count", 0)

        StaticData.isLoaded = true
    }
}
