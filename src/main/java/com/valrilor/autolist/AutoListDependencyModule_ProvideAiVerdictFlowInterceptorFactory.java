/*
 * Supplies an AiVerdictFlowInterceptor by asking the module to build it from an
 * AiVerdictFlowInterceptorImpl, which implProvider yields on each get call; the static create and
 * provide methods let callers build the factory or the value directly.
 */
package com.valrilor.autolist;

import com.valrilor.autolist.genai.AiVerdictFlowInterceptor;
import com.valrilor.autolist.genai.AiVerdictFlowInterceptorImpl;

import javax.inject.Provider;
import dagger.internal.Preconditions;

public final class AutoListDependencyModule_ProvideAiVerdictFlowInterceptorFactory implements Provider {

    private final AutoListDependencyModule module;
    private final Provider implProvider;

    private AutoListDependencyModule_ProvideAiVerdictFlowInterceptorFactory(AutoListDependencyModule module, Provider implProvider) {
        this.module = module;
        this.implProvider = implProvider;
    }

    public static AutoListDependencyModule_ProvideAiVerdictFlowInterceptorFactory create(AutoListDependencyModule module, Provider implProvider) {
        return new AutoListDependencyModule_ProvideAiVerdictFlowInterceptorFactory(module, implProvider);
    }

    /**
     * Preconditions.checkNotNull throws NullPointerException when the module's method returns
     * null, so a null never reaches the caller.
     */
    public static AiVerdictFlowInterceptor provideAiVerdictFlowInterceptor(AutoListDependencyModule module, AiVerdictFlowInterceptorImpl impl) {
        AiVerdictFlowInterceptor interceptor = module.provideAiVerdictFlowInterceptor(impl);
        Preconditions.checkNotNull(interceptor);
        return interceptor;
    }

    @Override
    public AiVerdictFlowInterceptor get() {
        // The cast requires implProvider to yield an AiVerdictFlowInterceptorImpl; any other type
        // throws ClassCastException here, before the module runs.
        return provideAiVerdictFlowInterceptor(this.module, ((AiVerdictFlowInterceptorImpl) this.implProvider.get()));
    }
}
