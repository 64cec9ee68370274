/*
 * Routes three inherited s1.i_2 callback methods according to kind. Kinds 0 and 1 act on a single
 * fixed target, while kind 2 fans out to a list of s1.i_2 callbacks in insertion order. The
 * no-argument constructor makes the kind 2 form with an empty list. A change to that list during
 * dispatch surfaces as an IllegalStateException. Method a ignores kind 0, and b ignores both kinds
 * 0 and 1.
 */
package app.screens;

import com.google.android.material.tabs.TabLayout;
import com.almefen.translator.translate.all.languages.translator.app.ui.fragments.HelpSupportFragment;

import app.databinding.HelpSupportBinding;

import java.util.ArrayList;
import java.util.ConcurrentModificationException;

// kind 0 selects the matching tab, kind 1 notifies the pager controller, kind 2 forwards to every registered callback
public final class DispatchingPageListener extends s1.i_2 {
    public final int kind;
    /**
     * How target is read depends on kind: a HelpSupportFragment for 0, an r1.c_2 for 1, an
     * ArrayList of s1.i_2 for 2. A mismatch fails with ClassCastException on the first call that
     * casts it.
     */
    public final Object target;

    public DispatchingPageListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void a(final int state) {
        switch (kind) {
            // Calls b(false) on the target whatever state value is passed in.
            case 1:
                ((r1.c_2) target).b(false);
                return;
            case 2:
                // ArrayList's fail-fast iterator throws ConcurrentModificationException if a
                // callback adds or removes entries mid-loop; it is rethrown as
                // IllegalStateException with the cause kept. An exception from a callback itself
                // stops delivery to the remaining callbacks.
                try {
                    for (s1.i_2 callback : (ArrayList<s1.i_2>) target) {
                        callback.a(state);
                    }
                    return;
                } catch (final ConcurrentModificationException e) {
                    final IllegalStateException illegalStateException = new IllegalStateException("Adding and removing callbacks during dispatch to callbacks is not supported", e);
                    throw illegalStateException;
                }
        }
    }

    @Override
    public void b(int position, float offset, int offsetPixels) {
        // Only kind 2 forwards here; kinds 0 and 1 return without doing anything.
        switch (kind) {
            default:
                return;
            case 2:
                break;
        }
        try {
            for (s1.i_2 callback : (ArrayList<s1.i_2>) target) {
                callback.b(position, offset, offsetPixels);
            }
        } catch (final ConcurrentModificationException e) {
            final IllegalStateException illegalStateException = new IllegalStateException("Adding and removing callbacks during dispatch to callbacks is not supported", e);
            throw illegalStateException;
        }
    }

    @Override
    public final void c(final int position) {
        switch (kind) {
            // A null binding, tabLayout or entry from h(position) ends the call silently, for
            // example while the fragment has no view binding.
            case 0: {
                HelpSupportBinding binding = (HelpSupportBinding) ((HelpSupportFragment) target).binding;
                if (binding != null) {
                    TabLayout tabLayout = binding.tabLayout;
                    if (tabLayout != null) {
                        final w3.g_2 tab = tabLayout.h(position);
                        if (tab != null) {
                            tab.a();
                        }
                    }
                }
                return;
            }
            case 1:
                ((r1.c_2) target).b(false);
                return;
            // Handles kind 2 and also any value other than 0 and 1, so such a kind must carry a
            // list target.
            default:
                try {
                    for (s1.i_2 callback : (ArrayList<s1.i_2>) target) {
                        callback.c(position);
                    }
                    return;
                } catch (final ConcurrentModificationException e) {
                    final IllegalStateException illegalStateException = new IllegalStateException("Adding and removing callbacks during dispatch to callbacks is not supported", e);
                    throw illegalStateException;
                }
        }
    }

    /**
     * Creates an empty fan-out dispatcher of kind 2, whose list starts with capacity 3 and grows
     * as entries are added.
     */
    public DispatchingPageListener() {
        super();
        this.kind = 2;
        this.target = new ArrayList<>(3);
    }
}
