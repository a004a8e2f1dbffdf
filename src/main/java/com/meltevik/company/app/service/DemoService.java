/*
 * A BaseService subclass whose init hook performs no work at all.
 */
package com.meltevik.company.app.service;

import com.jess.arms.base.BaseService;

public class DemoService extends BaseService {

    @Override
    public void init() {
    }
}
