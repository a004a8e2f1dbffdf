package com.meltevik.company.di.provider;

import com.meltevik.company.mvp.contract.ProjectSignContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the project sign contract view held by {@link ProjectSignModule}.
 */
public final class ProjectSignContractViewFactory
        implements Factory<ProjectSignContract.ProjectSignView> {
    private final ProjectSignModule module;

    public ProjectSignContractViewFactory(ProjectSignModule module) {
        this.module = module;
    }

    /**
     * A static factory that can be used to create instances of ProjectSignContractViewFactory and
     * preserve type params.
     */
    public static ProjectSignContractViewFactory create(ProjectSignModule module) {
        return new ProjectSignContractViewFactory(module);
    }

    /**
     * A static method with parameter types matching the component dependencies and scoped members
     * provision method signature. It can be used to make a factory method static at call site.
     */
    public static ProjectSignContract.ProjectSignView proxyProvideContractView(
            ProjectSignModule instance) {
        return provideContractView(instance);
    }

    /**
     * Nothing is cached. Each call returns whatever the module holds at that moment, so a replaced
     * view is picked up by later calls.
     */
    @Override
    public ProjectSignContract.ProjectSignView get() {
        return provideContractView(module);
    }

    /**
     * Shared by get and the proxy method. A null from module.getView throws NullPointerException
     * here, so the module must hold a view before the first get.
     */
    public static ProjectSignContract.ProjectSignView provideContractView(
            ProjectSignModule module) {
        return Preconditions.checkNotNull(
                module.getView(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
