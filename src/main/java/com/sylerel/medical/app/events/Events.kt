/*
 * Event classes for the app's event bus. Subscribers choose events by class, and each event's
 * fields carry the message, id, url or image uri it needs.
 */
package com.sylerel.medical.app.events

import android.net.Uri

class EventShowNextAdsNetworkFromListActivity(val message: String)
class EventShowNextAdsNetworkFromDetailActivity(val message: String = "")
class EventShowNextAdsNetworkFromGalleryActivity(val message: String = "")
class EventShowDialogClearHistory
class EventDialogExportImport
class EventRestartAppAfterPurchase
class EventCreateWebPrintJob
class EventLaunchGallery(val id: Int)
class EventLaunchDetailByUrl(val url: String)
class EventStartSearchByImageService(val uri: Uri? = null)
class EventErrorMessageSearchByImageService(val message: String)
