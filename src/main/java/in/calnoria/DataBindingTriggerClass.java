/*
 * Declares an empty class whose only content is the data binding build-info annotation.
 */
package in.calnoria;

import androidx.databinding.BindingBuildInfo;

@BindingBuildInfo
public class DataBindingTriggerClass {
}
