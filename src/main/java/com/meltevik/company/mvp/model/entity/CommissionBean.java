/*
 * Carries one commission record as plain text: project and house details, the deal date, broker
 * and customer names, a price, several amounts and percentages, and two labels. No field is parsed
 * or validated, so amounts such as price or advance_percent must be converted by callers, and any
 * field never set reads back null. Getters and setters only copy references. Nothing links the
 * amount fields, so, for example, advance_amount is not derived from price and advance_percent
 * here.
 */
package com.meltevik.company.mvp.model.entity;

/**
 * Has only the default constructor, so all seventeen fields start null.
 */
public class CommissionBean {

    private String project_name;
    private String house_info;
    private String area;
    private String house_type;
    private String chengjiao_date;
    private String broker_name;
    private String customer_name;
    private String price;
    private String advance_amount;
    private String budget_amount_advance;
    /**
     * Stored verbatim; no range such as 0 to 100 is enforced, and no format is checked.
     */
    private String advance_percent;
    private String replenish_amount;
    private String step_amount;
    private String back_amount;
    /**
     * StepModelEntity also has an advance_step field; the two objects are separate, and any
     * copying between them is left to callers.
     */
    private String advance_step;
    /**
     * Both label fields keep whatever text the setters receive, including null or empty strings.
     */
    private String introducer_label;
    private String percent_label;

    public void setIntroducer_label(String introducer_label) {
        this.introducer_label = introducer_label;
    }

    public void setPercent_label(String percent_label) {
        this.percent_label = percent_label;
    }

    public String getIntroducer_label() {
        return introducer_label;
    }

    public String getPercent_label() {
        return percent_label;
    }

    public void setAdvance_step(String advance_step) {
        this.advance_step = advance_step;
    }

    public String getAdvance_step() {
        return advance_step;
    }

    public void setProject_name(String project_name) {
        this.project_name = project_name;
    }

    public void setHouse_info(String house_info) {
        this.house_info = house_info;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public void setHouse_type(String house_type) {
        this.house_type = house_type;
    }

    public void setChengjiao_date(String chengjiao_date) {
        this.chengjiao_date = chengjiao_date;
    }

    public String getProject_name() {
        return project_name;
    }

    public String getHouse_info() {
        return house_info;
    }

    public String getArea() {
        return area;
    }

    public String getHouse_type() {
        return house_type;
    }

    public String getChengjiao_date() {
        return chengjiao_date;
    }

    public String getBroker_name() {
        return broker_name;
    }

    public void setBroker_name(String broker_name) {
        this.broker_name = broker_name;
    }

    public String getCustomer_name() {
        return customer_name;
    }

    public void setCustomer_name(String customer_name) {
        this.customer_name = customer_name;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getAdvance_amount() {
        return advance_amount;
    }

    public void setAdvance_amount(String advance_amount) {
        this.advance_amount = advance_amount;
    }

    public String getBudget_amount_advance() {
        return budget_amount_advance;
    }

    public void setBudget_amount_advance(String budget_amount_advance) {
        this.budget_amount_advance = budget_amount_advance;
    }

    public String getAdvance_percent() {
        return advance_percent;
    }

    public void setAdvance_percent(String advance_percent) {
        this.advance_percent = advance_percent;
    }

    public String getReplenish_amount() {
        return replenish_amount;
    }

    public void setReplenish_amount(String replenish_amount) {
        this.replenish_amount = replenish_amount;
    }

    public String getStep_amount() {
        return step_amount;
    }

    public void setStep_amount(String step_amount) {
        this.step_amount = step_amount;
    }

    public String getBack_amount() {
        return back_amount;
    }

    public void setBack_amount(String back_amount) {
        this.back_amount = back_amount;
    }
}
