package menu

/** appcompat's MenuBuilder.Callback (item selected, menu mode changed). */
typealias MenuCallback = androidx.appcompat.view.menu.MenuBuilder.Callback
