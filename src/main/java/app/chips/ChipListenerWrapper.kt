package app.chips

import androidx.fragment.app.Fragment

/**
 * A listener bound to a screen; [kind] tells which: 3 the settings rating bar, 4 the links of the
 * splash terms text (UrlClickableSpan opens them from [fragment]).
 */
class ChipListenerWrapper(val fragment: Fragment, val kind: Int)
