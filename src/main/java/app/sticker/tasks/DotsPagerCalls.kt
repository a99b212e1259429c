package app.sticker.tasks

import com.tbuonomo.viewpagerdotsindicator.BaseDotsIndicator

/** The dots indicator's page change on a dot click under its shrunk name: b(item) scrolls to it. */
fun BaseDotsIndicator.Pager.b(item: Int) = setCurrentItem(item, true)
