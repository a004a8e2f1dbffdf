/*
 * Holds one statistics result: a totals object, the expander name and phone, some display strings
 * and a list of per-row counts. Every count is a String, even where it holds a number, so callers
 * must parse it and handle null, because each field stays null until its setter runs. TotalBean
 * carries the summed counts and each ListBean carries one row. Nothing here recomputes the totals
 * from the list or checks one field against another.
 */
package com.meltevik.company.mvp.model.entity;

import java.util.List;

/**
 * 成绩统计实体类
 */
public class AchieveModelEntity {

    /**
     * Null until setTotal runs, and nothing here keeps it in step with the sum of the list rows.
     */
    private TotalBean total;
    private String expander_name;
    private String expander_phone;
    private String clickable;
    private String top_name;
    private String invitation_code;
    /**
     * qy_count 成交
     * bb_count 报备
     * df_count 到访
     * rg_count 认购
     */

    private List<ListBean> list;

    public void setInvitation_code(String invitation_code) {
        this.invitation_code = invitation_code;
    }

    public String getInvitation_code() {
        return invitation_code;
    }

    public void setClickable(String clickable) {
        this.clickable = clickable;
    }

    public String getClickable() {
        return clickable;
    }

    public String getTop_name() {
        return top_name;
    }

    public void setTop_name(String top_name) {
        this.top_name = top_name;
    }

    public TotalBean getTotal() {
        return total;
    }

    public void setTotal(TotalBean total) {
        this.total = total;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public String getExpander_phone() {
        return expander_phone;
    }

    public void setExpander_phone(String expander_phone) {
        this.expander_phone = expander_phone;
    }

    public String getExpander_name() {
        return expander_name;
    }

    public void setExpander_name(String expander_name) {
        this.expander_name = expander_name;
    }

    /**
     * Summed counts for the four keys named in the comment above, each with a total_ prefix, plus
     * report_total. All are text with no arithmetic, so a value such as "12" must be parsed before
     * it is added.
     */
    public static class TotalBean {

        private String report_total;
        private String total_bb_count;
        private String total_df_count;
        private String total_rg_count;
        private String total_qy_count;

        public String getReport_total() {
            return report_total;
        }

        public void setReport_total(String report_total) {
            this.report_total = report_total;
        }

        public void setTotal_bb_count(String total_bb_count) {
            this.total_bb_count = total_bb_count;
        }

        public void setTotal_df_count(String total_df_count) {
            this.total_df_count = total_df_count;
        }

        public void setTotal_rg_count(String total_rg_count) {
            this.total_rg_count = total_rg_count;
        }

        public void setTotal_qy_count(String total_qy_count) {
            this.total_qy_count = total_qy_count;
        }

        public String getTotal_bb_count() {
            return total_bb_count;
        }

        public String getTotal_df_count() {
            return total_df_count;
        }

        public String getTotal_rg_count() {
            return total_rg_count;
        }

        public String getTotal_qy_count() {
            return total_qy_count;
        }
    }

    /**
     * One row: an id and a name, the four counts, and report_total, each held as text exactly as
     * set, with no link to TotalBean.
     */
    public static class ListBean {
        private String report_total;
        private String bs_id;
        private String bs_name;
        private String bb_count;
        private String df_count;
        private String rg_count;
        private String qy_count;

        public void setReport_total(String report_total) {
            this.report_total = report_total;
        }

        public String getReport_total() {
            return report_total;
        }

        public String getBs_id() {
            return bs_id;
        }

        public void setBs_id(String bs_id) {
            this.bs_id = bs_id;
        }

        public String getBs_name() {
            return bs_name;
        }

        public void setBs_name(String bs_name) {
            this.bs_name = bs_name;
        }

        public String getBb_count() {
            return bb_count;
        }

        public void setBb_count(String bb_count) {
            this.bb_count = bb_count;
        }

        public String getDf_count() {
            return df_count;
        }

        public void setDf_count(String df_count) {
            this.df_count = df_count;
        }

        public String getRg_count() {
            return rg_count;
        }

        public void setRg_count(String rg_count) {
            this.rg_count = rg_count;
        }

        public String getQy_count() {
            return qy_count;
        }

        public void setQy_count(String qy_count) {
            this.qy_count = qy_count;
        }
    }
}
