package spice.mudra.custom_bar_chart;

import java.util.List;

/**
 * Labels of the X axis: the value x gets the label at index x of the list the chart was built
 * with, and no label outside it.
 */
public class MyXAxisFormatter {

    private final List<String> labels;

    public MyXAxisFormatter(List<String> labels) {
        this.labels = labels;
    }

    public String getFormattedValue(float value) {
        int index = Math.round(value);
        if (labels == null || index < 0 || index >= labels.size()) {
            return "";
        }
        String label = labels.get(index);
        return label == null ? "" : label;
    }
}
