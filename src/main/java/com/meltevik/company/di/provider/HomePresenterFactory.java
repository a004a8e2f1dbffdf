/*
 * Supplies a ProjectSignNewContract.ProjectSignNewView by calling getView on the held
 * ProjectSignNewPresenter. get passes through providePresenter, provideInstance and
 * proxyProvidePresenter, and getView is called anew on each request. No provider is taken; the
 * held object is the only input.
 */
package com.meltevik.company.di.provider;

import com.meltevik.company.mvp.contract.ProjectSignNewContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HomePresenterFactory implements Factory {
    /**
     * Assigned once in the constructor, so every view comes from this object.
     */
    private final ProjectSignNewPresenter module;

    public HomePresenterFactory(ProjectSignNewPresenter module) {
        this.module = module;
    }

    @Override
    public Object get() {
        return providePresenter();
    }

    public ProjectSignNewContract.ProjectSignNewView providePresenter() {
        return provideInstance(module);
    }

    public static ProjectSignNewContract.ProjectSignNewView provideInstance(ProjectSignNewPresenter module) {
        return proxyProvidePresenter(module);
    }

    public static HomePresenterFactory create(ProjectSignNewPresenter module) {
        return new HomePresenterFactory(module);
    }

    public static ProjectSignNewContract.ProjectSignNewView proxyProvidePresenter(ProjectSignNewPresenter instance) {
        // Throws NullPointerException with this message when getView returns null.
        return Preconditions.checkNotNull(instance.getView(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
