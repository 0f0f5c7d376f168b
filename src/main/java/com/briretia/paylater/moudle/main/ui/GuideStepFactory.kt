/*
 * Turns a guide-step configuration into a GuideStep that sets where the guide overlay cuts its
 * hole and what text it shows. It returns null when the target cannot be found. createStep picks
 * the builder by component type. The shop and buy-loads tabs both highlight the same
 * bottom-navigation item, the QR tab gets a circular cutout around its view, and a custom area
 * uses coordinates carried by the GuideArea. The MainActivity's views are measured when createStep
 * runs, so rectangles reflect the layout at that moment.
 */
package com.briretia.paylater.moudle.main.ui

import android.graphics.RectF
import androidx.core.view.isVisible
import com.briretia.commonbiz.R
import com.briretia.commonbiz.network.GuideArea
import com.briretia.core.bridge.bean.GuideComponentType
import com.briretia.core.bridge.bean.GuideStepConfig
import com.briretia.core.utils.getRect
import com.briretia.core.utils.getRectF
import com.briretia.core.utils.toPx
import com.briretia.paylater.utils.getItemView
import com.briretia.paylater.widget.GuideOverlayDrawable
import com.briretia.paylater.widget.guide.GuideStep
import com.briretia.paylater.widget.guide.GuideStepBuilder

class GuideStepFactory(private val activity: MainActivity) {

    private fun customAreaStep(
        data: GuideStepConfig, area: GuideArea?
    ): GuideStep? {
        // A missing area or displayInfo yields no step. Each edge is converted to pixels
        // separately: x 16 with width 100 gives left 16.toPx() and right 116.toPx().
        val displayInfo = area?.displayInfo ?: return null
        val targetRect = RectF(
            displayInfo.x.toPx(),
            displayInfo.y.toPx(),
            (displayInfo.x + displayInfo.width).toPx(),
            (displayInfo.y + displayInfo.height).toPx(),
        )

        // The area's title and message override the config's when present. The step id is the
        // area's type, not the component type.
        return GuideStepBuilder()
            .stepId(area.type)
            .title(displayInfo.title ?: data.title)
            .content(displayInfo.message ?: data.content)
            .targetRect(targetRect)
            .cutoutShape(GuideOverlayDrawable.CutoutShape.ROUNDED_RECTANGLE)
            .nextText(data.nextButtonText)
            .closeText(data.finishButtonText).cornerRadius(displayInfo.cornerRadius.toPx())
            .build()
    }

    private fun qrTabStep(data: GuideStepConfig): GuideStep? {

        val loadsTabView = activity.mainBinding.lavQrTab

        // A hidden QR tab produces no step.
        if(loadsTabView.isVisible){
            val qrTabRect = loadsTabView.getRect()

            return GuideStepBuilder()
                .stepId(data.componentType.name)
                .title(data.title)
                .content(data.content)
                .targetRect(RectF(qrTabRect))
                .cutoutShape(GuideOverlayDrawable.CutoutShape.CIRCLE)
                .nextText(data.nextButtonText)
                .closeText(data.finishButtonText)
                .build()
        }
        return null
    }

    private fun bottomNavStep(data: GuideStepConfig): GuideStep? {
        val bottomNavigation = activity.mainBinding.newBottomNavigation
        // Returns no step when the navigation has no item with the shop tab id.
        val itemView =
            getItemView(bottomNavigation, R.id.tab_shop_id) ?: return null

        return GuideStepBuilder()
            .stepId(data.componentType.name)
            .title(data.title)
            .content(data.content)
            .targetRect(itemView.getRectF(48.toPx(), 52.toPx()).apply {
                // Stretch the cutout up to the top of the bottom navigation
                val location = IntArray(2)
                // location[1] is the navigation's top on screen. Setting it as the rect's top
                // stretches the cutout from there down to the item's bottom, while left, right and
                // bottom stay unchanged.
                bottomNavigation.getLocationOnScreen(location)
                set(left, location[1].toFloat(), right, bottom)
            })
            .cutoutShape(GuideOverlayDrawable.CutoutShape.RECTANGLE)
            .nextText(data.nextButtonText)
            .closeText(data.finishButtonText)
            .build()
    }

    fun createStep(
        data: GuideStepConfig, area: GuideArea? = null
    ): GuideStep? {
        // There is no else branch, so this when expression must cover every GuideComponentType,
        // and any new type needs a branch here to compile.
        return when (data.componentType) {
            GuideComponentType.SHOP_TAB -> bottomNavStep(data)
            // Highlights the same shop-tab item as SHOP_TAB, since bottomNavStep always looks up
            // tab_shop_id.
            GuideComponentType.BUY_LOADS_TAB -> bottomNavStep(data)
            GuideComponentType.QR_TAB -> qrTabStep(data)
            GuideComponentType.CUSTOM_AREA -> customAreaStep(data, area)
        }
    }

}
