package com.meltevik.company.di.provider;

import com.meltevik.company.mvp.contract.ProjectSignNewContract;
import com.meltevik.company.mvp.model.ProjectSignNewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies the new project sign contract model through {@link ProjectSignNewPresenter}.
 */
public final class ProjectSignNewContractFactory
        implements Factory<ProjectSignNewContract.ProjectSignNewModel2> {
    private final ProjectSignNewPresenter module;
    private final Provider<ProjectSignNewModel> modelProvider;

    public ProjectSignNewContractFactory(ProjectSignNewPresenter module,
                                         Provider<ProjectSignNewModel> modelProvider) {
        this.module = module;
        this.modelProvider = modelProvider;
    }

    /**
     * A static factory that can be used to create instances of ProjectSignNewContractFactory and
     * preserve type params.
     */
    public static ProjectSignNewContractFactory create(
            ProjectSignNewPresenter module, Provider<ProjectSignNewModel> modelProvider) {
        return new ProjectSignNewContractFactory(module, modelProvider);
    }

    /**
     * A static method with parameter types matching the component dependencies and scoped members
     * provision method signature. It can be used to make a factory method static at call site.
     */
    public static ProjectSignNewContract.ProjectSignNewModel2 proxyProvideContract(
            ProjectSignNewPresenter instance, Provider<ProjectSignNewModel> modelProvider) {
        // Calls modelProvider.get once per call, exactly like get, so both paths see the same
        // caching behaviour.
        return provideContractFromModule(instance, modelProvider.get());
    }

    /**
     * Asks modelProvider on every call. Whether that yields a fresh model depends on the provider
     * passed in, for example a DoubleCheck wrapper in a component.
     */
    @Override
    public ProjectSignNewContract.ProjectSignNewModel2 get() {
        return provideContractFromModule(module, modelProvider.get());
    }

    /**
     * Shared by get and the proxy method. If castModel returns null, this throws
     * NullPointerException with the message below instead of passing null on to the presenter.
     */
    public static ProjectSignNewContract.ProjectSignNewModel2 provideContractFromModule(
            ProjectSignNewPresenter module, ProjectSignNewModel model) {
        return Preconditions.checkNotNull(
                module.castModel(model), "Cannot return null from a non-@Nullable @Provides method");
    }
}
