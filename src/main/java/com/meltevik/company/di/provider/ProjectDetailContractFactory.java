package com.meltevik.company.di.provider;

import com.meltevik.company.mvp.contract.ProjectCommissionerContract;
import com.meltevik.company.mvp.model.ProjectDetailModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies the project detail contract model through {@link ProjectDetailModule}.
 */
public final class ProjectDetailContractFactory
        implements Factory<ProjectCommissionerContract.ProjectCommissionerModel> {
    private final ProjectDetailModule module;
    private final Provider<ProjectDetailModel> modelProvider;

    public ProjectDetailContractFactory(
            ProjectDetailModule module, Provider<ProjectDetailModel> modelProvider) {
        this.module = module;
        this.modelProvider = modelProvider;
    }

    /**
     * A static factory that can be used to create instances of ProjectDetailContractFactory and
     * preserve type params.
     */
    public static ProjectDetailContractFactory create(
            ProjectDetailModule module, Provider<ProjectDetailModel> modelProvider) {
        return new ProjectDetailContractFactory(module, modelProvider);
    }

    /**
     * A static method with parameter types matching the component dependencies and scoped members
     * provision method signature. It can be used to make a factory method static at call site.
     */
    public static ProjectCommissionerContract.ProjectCommissionerModel proxyProvideContract(
            ProjectDetailModule instance, Provider<ProjectDetailModel> modelProvider) {
        // Calls modelProvider.get once per call, exactly like get, so both paths see the same
        // caching behaviour.
        return provideContractFromModule(instance, modelProvider.get());
    }

    /**
     * Asks modelProvider on every call. Whether that yields a fresh model depends on the provider
     * passed in, for example a DoubleCheck wrapper in a component.
     */
    @Override
    public ProjectCommissionerContract.ProjectCommissionerModel get() {
        return provideContractFromModule(module, modelProvider.get());
    }

    /**
     * Shared by get and the proxy method. If castModel returns null, this throws
     * NullPointerException with the message below instead of passing null on to the presenter.
     */
    public static ProjectCommissionerContract.ProjectCommissionerModel provideContractFromModule(
            ProjectDetailModule module, ProjectDetailModel model) {
        return Preconditions.checkNotNull(
                module.castModel(model), "Cannot return null from a non-@Nullable @Provides method");
    }

}
