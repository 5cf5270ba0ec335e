/*
 * Subclass of BaseService whose override of a() has an empty body, adding no behaviour.
 */
package com.ixririo.shop.app.service;

import com.jess.arms.base.BaseService;

public class DemoService extends BaseService {
    @Override
    public void a() {
    }
}
