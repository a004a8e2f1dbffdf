/*
 * Holds two text settings, advance_step and default_brokerage_mode, as Strings with no parsing or
 * checks. Each is null until its setter is called.
 */
package com.meltevik.company.mvp.model.entity;

public class StepModelEntity {

    private String advance_step;
    private String default_brokerage_mode;

    public void setDefault_brokerage_mode(String default_brokerage_mode) {
        this.default_brokerage_mode = default_brokerage_mode;
    }

    public String getDefault_brokerage_mode() {
        return default_brokerage_mode;
    }

    public String getAdvance_step() {
        return advance_step;
    }

    public void setAdvance_step(String advance_step) {
        this.advance_step = advance_step;
    }
}
