// Stand-in for com.bumptech.glide.GeneratedAppGlideModuleImpl, the glue class that Glide's annotation
// processor generates in an app: Glide looks it up by name at start-up, applies the app's AppGlideModule
// through it (unnamed.CacheGlideModule) and takes from it the factory of the app's request managers, here
// unnamed.AppRequestManager, which stands where the generated GlideRequests would (its builders are
// unnamed.AppRequestBuilder). The generated class creates the app's module directly; the stubs are built
// whether or not that module is in the build yet, so this one creates it from its class name, and Glide
// keeps its own defaults while it is out.
package com.bumptech.glide;

import android.content.Context;

import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerRetriever;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.module.AppGlideModule;

import java.util.Collections;
import java.util.Set;

import unnamed.AppRequestManager;

final class GeneratedAppGlideModuleImpl extends GeneratedAppGlideModule {
    private static final String APP_MODULE = "unnamed.CacheGlideModule";

    private final AppGlideModule appGlideModule;

    public GeneratedAppGlideModuleImpl(Context context) {
        AppGlideModule module;
        try {
            module = (AppGlideModule) Class.forName(APP_MODULE).newInstance();
        } catch (ReflectiveOperationException e) {
            module = null;
        }
        appGlideModule = module;
    }

    @Override
    public void applyOptions(Context context, GlideBuilder builder) {
        if (appGlideModule != null) {
            appGlideModule.applyOptions(context, builder);
        }
    }

    @Override
    public void registerComponents(Context context, Glide glide, Registry registry) {
        if (appGlideModule != null) {
            appGlideModule.registerComponents(context, glide, registry);
        }
    }

    @Override
    public boolean isManifestParsingEnabled() {
        return appGlideModule == null || appGlideModule.isManifestParsingEnabled();
    }

    @Override
    Set<Class<?>> getExcludedModuleClasses() {
        return Collections.emptySet();
    }

    @Override
    RequestManagerRetriever.RequestManagerFactory getRequestManagerFactory() {
        return new RequestManagerRetriever.RequestManagerFactory() {
            @Override
            public RequestManager build(Glide glide, Lifecycle lifecycle, RequestManagerTreeNode treeNode, Context context) {
                return new AppRequestManager(glide, lifecycle, treeNode, context);
            }
        };
    }
}
