package com.meltevik.company.di.provider;

import com.meltevik.company.mvp.contract.ProjectSignContract;
import com.meltevik.company.mvp.model.ProjectSignModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies the project sign contract model through {@link ProjectSignModule}.
 */
public final class ProjectSignContractFactory
        implements Factory<ProjectSignContract.ProjectSignModel2> {
    private final ProjectSignModule module;
    private final Provider<ProjectSignModel> modelProvider;

    public ProjectSignContractFactory(ProjectSignModule module,
                                      Provider<ProjectSignModel> modelProvider) {
        this.module = module;
        this.modelProvider = modelProvider;
    }

    /**
     * A static factory that can be used to create instances of ProjectSignContractFactory and
     * preserve type params.
     */
    public static ProjectSignContractFactory create(
            ProjectSignModule module, Provider<ProjectSignModel> modelProvider) {
        return new ProjectSignContractFactory(module, modelProvider);
    }

    /**
     * A static method with parameter types matching the component dependencies and scoped members
     * provision method signature. It can be used to make a factory method static at call site.
     */
    public static ProjectSignContract.ProjectSignModel2 proxyProvideContract(
            ProjectSignModule instance, Provider<ProjectSignModel> modelProvider) {
        // Calls modelProvider.get once per call, exactly like get, so both paths see the same
        // caching behaviour.
        return provideContractFromModule(instance, modelProvider.get());
    }

    /**
     * Asks modelProvider on every call. Whether that yields a fresh model depends on the provider
     * passed in, for example a DoubleCheck wrapper in a component.
     */
    @Override
    public ProjectSignContract.ProjectSignModel2 get() {
        return provideContractFromModule(module, modelProvider.get());
    }

    /**
     * Shared by get and the proxy method. If castModel returns null, this throws
     * NullPointerException with the message below instead of passing null on to the presenter.
     */
    public static ProjectSignContract.ProjectSignModel2 provideContractFromModule(
            ProjectSignModule module, ProjectSignModel model) {
        return Preconditions.checkNotNull(
                module.castModel(model), "Cannot return null from a non-@Nullable @Provides method");
    }
}
