// Stand-in for RxImagePicker 2.2's ui.ICustomPickerConfiguration (com.dalnebex.rximagepicker, not served):
// the settings handed to a custom picker screen, carried in its Intent.
package com.dalnebex.rximagepicker.ui;

import java.io.Serializable;

public interface ICustomPickerConfiguration extends Serializable {
}
