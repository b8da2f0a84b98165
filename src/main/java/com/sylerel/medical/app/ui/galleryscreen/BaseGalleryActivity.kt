/*
 * Shows a swipeable gallery of images for one item, whose id arrives in the launching intent's
 * extras under ARG_ITEM_ID. onCreate applies the theme, checks that StaticData is loaded and then
 * builds an ImagesPagerAdapter. The adapter fetches the item's image list from RepoImages once and
 * gives each page a PlaceholderFragment carrying one ImageInfo in its arguments. Each fragment
 * unpacks that ImageInfo, shows the HTML description and source text, and loads the picture with
 * Glide into a zoomable view. The activity stays registered with EventBus only between onResume
 * and onPause.
 */
package com.sylerel.medical.app.ui.galleryscreen

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager

import com.bumptech.glide.Glide
import com.google.android.play.core.splitcompat.SplitCompat
import com.sylerel.medical.app.R
import com.sylerel.medical.app.application.MyApplication
import com.sylerel.medical.app.data.models.ImageInfo
import com.sylerel.medical.app.data.models.RepoImages
import com.sylerel.medical.app.data.models.StaticData
import com.sylerel.medical.app.events.EventBus
import com.sylerel.medical.app.events.EventShowNextAdsNetworkFromGalleryActivity
import com.sylerel.medical.app.ui.common.LocaleHelper
import com.ortiz.touch.TouchImageView

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@SuppressLint("Registered")
open class BaseGalleryActivity : AppCompatActivity() {
    /**
     * The [androidx.viewpager.widget.PagerAdapter] that will provide
     * fragments for each of the sections. We use a
     * [FragmentPagerAdapter] derivative, which will keep every
     * loaded fragment in memory. If this becomes too memory intensive, it
     * may be best to switch to a [androidx.fragment.app.FragmentStatePagerAdapter].
     */
    private var mImagesPagerAdapter: ImagesPagerAdapter? = null
    private var mViewPager: ViewPager? = null

    /**
     * The base context is wrapped by LocaleHelper before the superclass stores it, so resources
     * resolve in the chosen locale. SplitCompat.installActivity then gives this activity access to
     * code and resources from dynamically installed modules.
     */
    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(LocaleHelper.onAttach(base))
        SplitCompat.installActivity(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme is applied before super.onCreate because a theme set after views are inflated
        // does not restyle them.
        StaticData.changeToTheme(this, false)
        super.onCreate(savedInstanceState)
        // When StaticData reports it is not loaded, no views are built and the application
        // restarts the app instead.
        if (StaticData.isLoaded) {
            setContentView(R.layout.galleryscreen_activity)
            setSupportActionBar(findViewById(R.id.toolbar))
            val actionBar = supportActionBar
            actionBar?.setDisplayHomeAsUpEnabled(true)
            val bundle = intent.extras
            // A launch with no extras, or with extras that lack ARG_ITEM_ID, closes the activity
            // without showing anything.
            if (null == bundle) {
                finish()
            } else if (bundle.containsKey(ARG_ITEM_ID)) {
                val itemId = bundle.getInt(ARG_ITEM_ID)
                // baseContext here is the locale-wrapped context from attachBaseContext, so the
                // adapter reads image data under the chosen locale.
                mImagesPagerAdapter = ImagesPagerAdapter(
                    supportFragmentManager, itemId,
                    baseContext
                )
                mViewPager = findViewById(R.id.pager)
                mViewPager?.adapter = mImagesPagerAdapter
            } else {
                finish()
            }
        } else {
            MyApplication.get().restartApp(this)
        }
    }

    /**
     * No menu items are inflated, so the toolbar's home arrow enabled in onCreate is the only
     * action handled.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val itemId = item.itemId
        if (itemId == android.R.id.home) {
            // Finishes the activity and runs a reverse shared-element transition if one was set up
            // on entry.
            supportFinishAfterTransition()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Unregistering here pairs with the registration in onResume, so no events are delivered while
     * the activity is paused.
     */
    override fun onPause() {
        EventBus.unregister(this)
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        EventBus.register(this)
    }

    /**
     * BACKGROUND delivery runs off the main thread, so any UI work in this handler would have to
     * switch back to the main thread.
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    fun onShowAds(event: EventShowNextAdsNetworkFromGalleryActivity) {
    }

    // A PlaceholderFragment containing a simple view.
    class PlaceholderFragment : Fragment() {
        override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
        ): View? {
            // attachToRoot is false because the ViewPager adds the page view to its own hierarchy.
            val rootView = inflater.inflate(
                R.layout.galleryscreen_fragment, container, false
            )
            val imageView = rootView.findViewById<TouchImageView>(R.id.imgDisplay)
            val txtDescription = rootView.findViewById<TextView>(R.id.galleryDescriptionText)
            val txtSource = rootView.findViewById<TextView>(R.id.gallerySource)
            val bundle = arguments
            if (null != bundle) {
                // newInstance always puts this key into the arguments, and the non-null assertion
                // depends on that.
                val imageInfo: ImageInfo = bundle.getParcelable(ARG_IMAGE_INFO)!!
                // Html.fromHtml turns the markup in the description into styled text for the
                // TextView.
                txtDescription.text = Html.fromHtml(imageInfo.description)
                txtSource.text = imageInfo.source
                // Glide ties the request to this fragment's lifecycle and shows the placeholder
                // until the image arrives. centerInside scales the image down to fit without
                // cropping.
                Glide.with(this).load(imageInfo.url)
                    .placeholder(R.drawable.ic_picture_placeholder).centerInside().into(
                    imageView
                )
            }
            return rootView
        }

        companion object {
            /**
             * The fragment argument holding the image shown by the fragment.
             */
            private const val ARG_IMAGE_INFO = "image_info"

            /**
             * Returns a new instance of this fragment showing the given image.
             */
            fun newInstance(imageInfo: ImageInfo?): PlaceholderFragment {
                val fragment = PlaceholderFragment()
                // Data passed through the arguments bundle is kept when the system recreates the
                // fragment, which constructor parameters would not be.
                val bundle = Bundle()
                bundle.putParcelable(ARG_IMAGE_INFO, imageInfo)
                fragment.arguments = bundle
                return fragment
            }
        }
    }

    // A [FragmentPagerAdapter] that returns a fragment corresponding to
    // one of the sections/tabs/pages.
    class ImagesPagerAdapter(
        fm: FragmentManager?, itemId: Int,
        context: Context?
    ) : FragmentPagerAdapter(
        fm!!
    ) {
        /**
         * The list is filled once in init. getCount and getItem both read it, so valid positions
         * run from 0 to size minus 1.
         */
        var m_images: List<ImageInfo>
        /**
         * The pager calls this only when it holds no fragment for the position yet. Fragments it
         * already has are reattached and not rebuilt.
         */
        override fun getItem(position: Int): Fragment {
            // getItem is called to instantiate the fragment for the given page.
            // Return a PlaceholderFragment (defined above as a nested class).
            return PlaceholderFragment.newInstance(m_images[position])
        }

        override fun getCount(): Int {
            return m_images.size
        }

        /**
         * Returning null means pages have no titles.
         */
        override fun getPageTitle(position: Int): CharSequence? {
            return null
        }

        init {
            m_images = RepoImages.getImagesInfo4Item(context, itemId)
        }
    }

    companion object {
        /**
         * The intent extra holding the id of the item whose images are shown.
         */
        const val ARG_ITEM_ID = "item_id"
    }
}
