package base

import androidx.viewbinding.ViewBinding

/** BaseContextDialog under the name the speech-bubble dialog extends. */
typealias BaseDialog = BaseContextDialog<ViewBinding>
