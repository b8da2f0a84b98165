/*
 * Shows a bottom sheet previewing a linked item, with buttons to open it or toggle it in
 * watch-later. The URL and source article name arrive through newInstance. onCreateView hands them
 * to a LinkPreviewModel, or after recreation reads them back from the model's state. Each state
 * the model emits goes through a PreviewSheetClickAction in mode 1 to updateUI, which runs
 * UpdateUiCoroutine in the lifecycle scope. onClickSafe handles the two buttons and acts only once
 * the state holds link info.
 */
package com.sylerel.medical.app.ui.detailscreen

import android.app.Dialog
import android.content.DialogInterface
import android.content.res.Configuration
import android.graphics.Color
import android.os.Bundle
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.errors.SharedLambda
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.sylerel.medical.app.R
import com.sylerel.medical.app.data.databases.RepoItems
import com.sylerel.medical.app.data.models.StaticData
import com.sylerel.medical.app.events.EventBus
import com.sylerel.medical.app.events.EventClickUrl
import com.sylerel.medical.app.utils.analytics.TrackerUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class PreviewLinkModalBottomSheet : BottomSheetDialogFragment() {

    var url: String? = null
    private lateinit var model: LinkPreviewModel

    var nameArticleFrom: String? = null

    override fun getTheme(): Int {
        return R.style.AppTheme_BottomSheetDialog
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Only in landscape does the dialog get a show listener that half-expands the sheet;
        // portrait uses the default dialog unchanged.
        if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
            dialog.setOnShowListener { expandBottomSheet(it) }
            return dialog
        }
        return super.onCreateDialog(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflating through a ContextThemeWrapper applies the theme id from StaticData to this
        // layout, independent of the dialog's own theme.
        val view = (inflater.cloneInContext(ContextThemeWrapper(activity, StaticData.getThemeId(false)))).inflate(
            R.layout.modal_bottom_sheet_link_info, container, false
        )
        imgPreview = view.findViewById(R.id.imageViewIcon)
        textDefinition = view.findViewById(R.id.textViewDefinition)
        buttonOpen = view.findViewById(R.id.buttonOpen)
        buttonAddFavorite = view.findViewById(R.id.buttonAddFavorite)

        model = ViewModelProvider(this)[LinkPreviewModel::class.java]
        // The view model is scoped to this fragment and survives recreation. A non-null url means
        // a fresh instance from newInstance, so it seeds the model. A null url means the fields
        // were lost on recreation, so they are restored from the model's last state.
        url?.let {
            model.init(it, nameArticleFrom ?: "")
        } ?: run {
            this.url = model.state.value?.url
            this.nameArticleFrom = model.state.value?.nameArticleFrom
        }

        // Mode 1 forwards each emitted state to updateUI; observing with the fragment as owner
        // stops delivery once it is destroyed.
        val updateUI = PreviewSheetClickAction(this, 1)
        model.state.observe(this) { updateUI(it) }
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (view.parent as View).setBackgroundColor(Color.TRANSPARENT)
        val dialog = requireDialog() as BottomSheetDialog
        dialog.setDismissWithAnimation(true)
    }

    lateinit var imgPreview: ImageView
    lateinit var textDefinition: TextView

    lateinit var buttonOpen: Button
    lateinit var buttonAddFavorite: Button

    /**
     * Running in the fragment's lifecycle scope cancels the update if the fragment is destroyed.
     */
    fun updateUI(state: StateLinkPreview) {
        lifecycleScope.launch {
            UpdateUiCoroutine(this@PreviewLinkModalBottomSheet, state)()
        }
    }

    fun onClickSafe(v: View?) {
        v ?: return
        // The state must already be set, or the !! throws; while there is no link info yet, clicks
        // are ignored.
        val linkInfo = model.state.value!!.linkInfo ?: return
        when (v.id) {
            R.id.buttonAddFavorite -> {
                // The toggle runs on the Default dispatcher. Failures go to a
                // PreviewSheetClickAction in mode 0, which shows an error message built from the
                // throwable's message.
                lifecycleScope.launch(Dispatchers.Default) {
                    TrackerUtils.previewLinkAddWatchLater(nameArticleFrom ?: "", url ?: "")
                    RepoItems.toggleWatchLater(
                        linkInfo.id,
                        SharedLambda(this@PreviewLinkModalBottomSheet, 8),
                        // обработчик ошибки
                        PreviewSheetClickAction(this@PreviewLinkModalBottomSheet, 0)
                    )
                }
            }
            R.id.buttonOpen -> {
                val category = linkInfo.type.id
                TrackerUtils.previewLinkOpen(category, nameArticleFrom ?: "", url ?: "")
                EventBus.getInstance().post(EventClickUrl(linkInfo.type, linkInfo.externalUrl))
            }
        }
    }

    companion object {
        const val TAG = "PreviewLinkModalBottomSheet"

        fun newInstance(
            url: String,
            nameArticleFrom: String
        ): PreviewLinkModalBottomSheet {
            return PreviewLinkModalBottomSheet().apply {
                this.url = url
                this.nameArticleFrom = nameArticleFrom
            }
        }

        /**
         * Sets the sheet to half-expanded with automatic peek height. If the dialog has no
         * design_bottom_sheet view, nothing changes; a dialog that is not a BottomSheetDialog
         * makes the cast throw.
         */
        fun expandBottomSheet(dialog: DialogInterface) {
            val bottomSheet = (dialog as BottomSheetDialog).findViewById<FrameLayout>(R.id.design_bottom_sheet)
            bottomSheet?.let {
                val bottomSheetBehavior = BottomSheetBehavior.from(it)
                bottomSheetBehavior.state = BottomSheetBehavior.STATE_HALF_EXPANDED
                bottomSheetBehavior.setPeekHeight(BottomSheetBehavior.PEEK_HEIGHT_AUTO)
            }
        }
    }
}
