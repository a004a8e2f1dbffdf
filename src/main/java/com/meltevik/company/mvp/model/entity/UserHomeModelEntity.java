/*
 * Holds a name, a code_poll string, a dot string, report_total and four counts whose _num suffix
 * matches the _count fields in AchieveModelEntity. All are Strings with no checks, so counts must
 * be parsed, and each reads null until set.
 */
package com.meltevik.company.mvp.model.entity;

public class UserHomeModelEntity {
    private String name;
    private String report_total;


    private String code_poll;
    private String dot;
    private String bb_num;
    private String df_num;
    private String rg_num;
    /**
     * The four _num counts are independent of report_total; nothing here sums them or checks that
     * they agree.
     */
    private String qy_num;

    public String getReport_total() {
        return report_total;
    }

    public void setReport_total(String report_total) {
        this.report_total = report_total;
    }

    public String getBb_num() {
        return bb_num;
    }

    public void setBb_num(String bb_num) {
        this.bb_num = bb_num;
    }

    public String getDf_num() {
        return df_num;
    }

    public void setDf_num(String df_num) {
        this.df_num = df_num;
    }

    public String getRg_num() {
        return rg_num;
    }

    public void setRg_num(String rg_num) {
        this.rg_num = rg_num;
    }

    public String getQy_num() {
        return qy_num;
    }

    public void setQy_num(String qy_num) {
        this.qy_num = qy_num;
    }

    public String getDot() {
        return dot;
    }

    public void setDot(String dot) {
        this.dot = dot;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCode_poll() {
        return code_poll;
    }

    public void setCode_poll(String code_poll) {
        this.code_poll = code_poll;
    }
}
