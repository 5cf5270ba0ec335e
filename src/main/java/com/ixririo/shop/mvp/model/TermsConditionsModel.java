/*
 * Fulfils TermsConditionsContract by looking up InvoiceService through BaseModel's repository
 * manager and returning its terms-and-conditions Observable as is. type and pageSize are forwarded
 * untouched, and threading is left to whoever subscribes.
 */
package com.ixririo.shop.mvp.model;

import com.jess.arms.mvp.BaseModel;
import com.ixririo.shop.mvp.http.entity.voucher.TermsConditionsRetBean;

import io.reactivex.Observable;

import app.di2.ServiceLocator;

import app.contract.TermsConditionsContract;

import app.api.InvoiceService;

public class TermsConditionsModel extends BaseModel implements TermsConditionsContract {

    public TermsConditionsModel(ServiceLocator serviceManager) {
        super(serviceManager);
    }

    @Override
    public Observable<TermsConditionsRetBean> getTermsConditions(int type, int pageSize) {
        return mRepositoryManager.getService(InvoiceService.class).getTermsConditions(type, pageSize);
    }


}
