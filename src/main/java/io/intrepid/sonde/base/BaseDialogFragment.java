/*
 * Empty dialog fragment base that adds nothing to the support-library DialogFragment.
 */
package io.intrepid.sonde.base;

import android.support.v4.app.DialogFragment;

public class BaseDialogFragment extends DialogFragment {
}
