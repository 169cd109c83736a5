/*
 * Shows an image carousel fragment full screen, passing along the photo URLs, start index and
 * jumpstart info that arrived as extras on the launching intent. The injected fragment factory is
 * installed on the fragment manager before super.onCreate, so restored fragments are also built
 * through it. The fragment is added only when the container is empty, so a recreated activity does
 * not get a second copy.
 */
package com.valrilor.autolist.activities

import android.content.pm.ActivityInfo
import android.os.Bundle

import androidx.fragment.app.Fragment

import com.valrilor.autolist.AutoList
import com.valrilor.autolist.AutoListComponent
import com.valrilor.autolist.R
import com.valrilor.autolist.baseactivities.BaseActivity
import com.valrilor.autolist.vdp.imagegallery.ImageCarouselFragment
import com.valrilor.autolist.vdp.imagegallery.ImageCarouselFragmentFactory
import com.valrilor.autolist.models.JumpstartInfo

import javax.inject.Inject

class FullscreenImageCarouselActivity : BaseActivity() {

    @Inject lateinit var fragmentFactory: ImageCarouselFragmentFactory

    override fun getContentViewId(): Int = R.layout.activity_fullscreen_image_carousel

    override fun onCreate(savedInstanceState: Bundle?) {
        val injId: AutoListComponent = AutoList.getApp().getComponent()
        injId.inject(this)
        // The fragment factory has to be set before super.onCreate restores any fragments
        supportFragmentManager.fragmentFactory = fragmentFactory

        super.onCreate(savedInstanceState)
        // Leaves orientation to the system, so this screen can rotate.
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED

        // After a configuration change, the restored fragment already fills the container, so the
        // extras are read only on first creation.
        if (supportFragmentManager.findFragmentById(R.id.image_carousel_fragment) == null) {
            val photoUrls = intent.getStringArrayListExtra("photoUrls")
            // A missing index falls back to 0, the first photo.
            val imageIdx = intent.getIntExtra("startIndex", 0)
            val jumpstartInfo: JumpstartInfo? = intent.getParcelableExtra("jumpstartInfo")
            // Goes through the installed factory rather than a constructor, matching how restored
            // instances are made.
            val fragment: Fragment =
                supportFragmentManager.fragmentFactory.instantiate(classLoader,
                    ImageCarouselFragment::class.java.name)
            val args = Bundle()
            args.putStringArrayList("photoUrls", photoUrls)
            args.putInt("startIndex", imageIdx)
            args.putParcelable("jumpstartInfo", jumpstartInfo)
            fragment.arguments = args

            supportFragmentManager
                .beginTransaction()
                .add(R.id.image_carousel_fragment, fragment, ImageCarouselFragment::class.java.name)
                .commit()
        }
    }
}
