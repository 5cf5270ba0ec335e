/*
 * Holds providers for the presenter and both adapters, and offers static methods that put a given
 * adapter into the package-private @Inject fields of a CategoryFragment.
 */
package com.ixririo.shop.mvp.ui.fragments;

import com.ixririo.shop.mvp.presenter.CategoryPresenter;
import com.ixririo.shop.mvp.ui.adapter.CategoryAdapter;
import com.ixririo.shop.mvp.ui.adapter.ProductAdapter2;

import javax.inject.Provider;

public final class CategoryFragment_MembersInjector {
  private final Provider<CategoryPresenter> categoryPresenterProvider;

  private final Provider<CategoryAdapter> sectionAdapterProvider;

  private final Provider<ProductAdapter2> productAdapterProvider;

  /**
   * Keeps the three providers as passed in, without reading them.
   */
  public CategoryFragment_MembersInjector(Provider<CategoryPresenter> categoryPresenterProvider,
      Provider<CategoryAdapter> sectionAdapterProvider,
      Provider<ProductAdapter2> productAdapterProvider) {
    this.categoryPresenterProvider = categoryPresenterProvider;
    this.sectionAdapterProvider = sectionAdapterProvider;
    this.productAdapterProvider = productAdapterProvider;
  }

  /**
   * The fragment has to be in this same package, because these fields are package-private.
   */
  public static void injectSectionAdapter(CategoryFragment instance, CategoryAdapter sectionAdapter) {
    instance.sectionAdapter = sectionAdapter;
  }

  public static void injectProductAdapter(CategoryFragment instance, ProductAdapter2 productAdapter) {
    instance.productAdapter = productAdapter;
  }
}
