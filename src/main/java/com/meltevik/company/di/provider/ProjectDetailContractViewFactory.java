package com.meltevik.company.di.provider;

import com.meltevik.company.mvp.contract.ProjectCommissionerContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the project detail contract view held by {@link ProjectDetailModule}.
 */
public final class ProjectDetailContractViewFactory
        implements Factory<ProjectCommissionerContract.ProjectCommissionerView> {
    private final ProjectDetailModule module;

    public ProjectDetailContractViewFactory(ProjectDetailModule module) {
        this.module = module;
    }

    /**
     * A static factory that can be used to create instances of ProjectDetailContractViewFactory and
     * preserve type params.
     */
    public static ProjectDetailContractViewFactory create(ProjectDetailModule module) {
        return new ProjectDetailContractViewFactory(module);
    }

    /**
     * A static method with parameter types matching the component dependencies and scoped members
     * provision method signature. It can be used to make a factory method static at call site.
     */
    public static ProjectCommissionerContract.ProjectCommissionerView proxyProvideContractView(
            ProjectDetailModule instance) {
        return provideContractView(instance);
    }

    /**
     * Nothing is cached. Each call returns whatever the module holds at that moment, so a view
     * replaced in the module is picked up by later calls.
     */
    @Override
    public ProjectCommissionerContract.ProjectCommissionerView get() {
        return provideContractView(module);
    }

    /**
     * Shared by get and the proxy method. A null from module.getView throws NullPointerException
     * here, so the module must hold a view before the first get.
     */
    public static ProjectCommissionerContract.ProjectCommissionerView provideContractView(
            ProjectDetailModule module) {
        return Preconditions.checkNotNull(
                module.getView(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
