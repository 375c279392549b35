// Stand-in for com.tortebex.easylink.model.report.ReportedData, a data object of the card-reader
// SDK (absent from com.tortebex): a report with the parameters the reader sent.
package com.tortebex.easylink.model.report;

public class ReportedData<T> extends BaseReportedData {
    private T paramBean;

    public ReportedData() {}
    public T getParamBean() { return paramBean; }
    public void setParamBean(T paramBean) { this.paramBean = paramBean; }
}
