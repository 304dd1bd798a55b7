/*
 * Builds fixed decision trees of PolicyStep nodes, each linked to child steps through
 * RequestFilter guards, and wraps them in labelled CachePolicy values. The static initializer
 * builds seven trees once. buildNetworkChain supplies the repeated network-retry shape, and
 * buildDeliverChain supplies the deliver-then-sticky-deliver shape. Each public factory returns a
 * new CachePolicy pointing at one of these shared trees. Equality and hashing are structural: a
 * policy equals another with the same label and an equal root step, and a step equals one with the
 * same type and an equal filter list.
 */
package unnamed;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

/**
 * Overall cache policy for a request. It links to a root {@link PolicyStep} to run.
 *
 * Each step has a type and optional sub steps, each guarded by a filter
 */
public final class CachePolicy {

    /**
     * The policy nickname
     */
    final String label;

    /**
     * The root policy step associated with this policy
     */
    PolicyStep rootStep;

    /**
     * The network-only policy: the request will always go through the network
     */
    private static final PolicyStep networkOnly;
    /**
     * Tree rooted at a SPONGE_CACHE_FORCE step: its modeC branch transforms then delivers, its
     * modeB branch delivers directly, and no NETWORK step appears anywhere in it.
     */
    private static final PolicyStep forceCacheOnly;
    /**
     * Tree rooted at SPONGE_CACHE: modeC transforms, notModeB runs the network chain and then
     * converts, and modeB delivers directly.
     */
    private static final PolicyStep cacheOnly;
    /**
     * Has the same branches as forceCacheOnly but is rooted at SPONGE_CACHE instead of
     * SPONGE_CACHE_FORCE, so the two trees are not equal.
     */
    private static final PolicyStep cacheOnlyFirst;

    /**
     * The network-first policy: a request will always hit the network first, and in case of failure
     * it'll perform a lookup in the cache
     */
    private static final PolicyStep networkFirst;
    /**
     * Tree rooted at SPONGE_CACHE with four guarded branches; its modeDOrE branch runs a network
     * chain whose sourceCOrD and dataFalse paths end in a forced cache lookup.
     */
    private static final PolicyStep cacheFirst;
    /**
     * Like cacheFirst, but its forced cache lookup splits TRANSFORM on the STALE and EXPIRED
     * predicates: it either delivers and then refreshes over the network, or goes to the network
     * before delivering.
     */
    private static final PolicyStep forceCacheFirst;

    static {
        // networkOnly
        {
            // Each block calls buildDeliverChain afresh, so no node is shared between two
            // policies. Nodes inside one block, such as deliver here, are reused by several
            // branches, so each tree is a graph rather than a strict tree.
            final PolicyStep deliver = buildDeliverChain();
            final RequestFilter transformFilter = RequestFilter.all(deliver);
            // The CONVERT step splits on the converted data: dataTrue runs TRANSFORM and then
            // delivers, while dataFalse delivers without transforming.
            final RequestFilter converted =
                    RequestFilter.dataTrue(new PolicyStep(RequestType.TRANSFORM, transformFilter));
            final RequestFilter notConverted = RequestFilter.dataFalse(deliver);
            // The sourceB filter leads to CONVERT, while the sourceCOrD filter goes straight to
            // deliver and skips conversion.
            networkOnly = buildNetworkChain(
                    RequestFilter.sourceB(new PolicyStep(RequestType.CONVERT, converted, notConverted)),
                    RequestFilter.sourceCOrD(deliver));
        }

        // forceCacheOnly
        {
            final PolicyStep deliver = buildDeliverChain();
            final RequestFilter transformFilter = RequestFilter.all(deliver);
            final RequestFilter transformStep =
                    RequestFilter.modeC(new PolicyStep(RequestType.TRANSFORM, transformFilter));
            final RequestFilter deliverStep = RequestFilter.modeB(deliver);
            forceCacheOnly = new PolicyStep(RequestType.SPONGE_CACHE_FORCE, transformStep, deliverStep);
        }

        // cacheOnly
        {
            final PolicyStep deliver = buildDeliverChain();
            final RequestFilter transformFilter = RequestFilter.all(deliver);
            final PolicyStep transform = new PolicyStep(RequestType.TRANSFORM, transformFilter);
            final RequestFilter converted = RequestFilter.dataTrue(transform);
            final RequestFilter notConverted = RequestFilter.dataFalse(deliver);
            final PolicyStep convert = new PolicyStep(RequestType.CONVERT, converted, notConverted);
            // The arguments are passed as sourceCOrD then sourceB, the reverse of networkOnly.
            // PolicyStep keeps filters in list order, so this order takes part in equality.
            final PolicyStep network = buildNetworkChain(RequestFilter.sourceCOrD(deliver),
                    RequestFilter.sourceB(convert));
            final RequestFilter transformStep = RequestFilter.modeC(transform);
            // Only requests not in modeB go to the network here; modeB delivers the cache result
            // as it is.
            final RequestFilter networkStep = RequestFilter.notModeB(network);
            final RequestFilter deliverStep = RequestFilter.modeB(deliver);
            cacheOnly = new PolicyStep(RequestType.SPONGE_CACHE, transformStep, networkStep, deliverStep);
        }

        // cacheOnlyFirst
        {
            final PolicyStep deliver = buildDeliverChain();
            final RequestFilter transformFilter = RequestFilter.all(deliver);
            final RequestFilter transformStep =
                    RequestFilter.modeC(new PolicyStep(RequestType.TRANSFORM, transformFilter));
            final RequestFilter deliverStep = RequestFilter.modeB(deliver);
            cacheOnlyFirst = new PolicyStep(RequestType.SPONGE_CACHE, transformStep, deliverStep);
        }

        // networkFirst
        {
            final PolicyStep deliver = buildDeliverChain();
            final RequestFilter transformFilter = RequestFilter.all(deliver);
            final PolicyStep transform = new PolicyStep(RequestType.TRANSFORM, transformFilter);
            final RequestFilter transformStep = RequestFilter.modeC(transform);
            final RequestFilter deliverStep = RequestFilter.modeB(deliver);
            // In networkFirst the cache is reached only after the network: both the dataFalse
            // branch and the sourceCOrD branch lead to this forced lookup.
            final PolicyStep forcedCache =
                    new PolicyStep(RequestType.SPONGE_CACHE_FORCE, transformStep, deliverStep);
            final RequestFilter converted = RequestFilter.dataTrue(transform);
            final RequestFilter notConverted = RequestFilter.dataFalse(forcedCache);
            networkFirst = buildNetworkChain(
                    RequestFilter.sourceB(new PolicyStep(RequestType.CONVERT, converted, notConverted)),
                    RequestFilter.sourceCOrD(forcedCache));
        }

        // cacheFirst
        {
            final PolicyStep deliver = buildDeliverChain();
            final RequestFilter transformFilter = RequestFilter.all(deliver);
            final PolicyStep transform = new PolicyStep(RequestType.TRANSFORM, transformFilter);
            final RequestFilter converted = RequestFilter.dataTrue(transform);
            final RequestFilter notConverted = RequestFilter.dataFalse(deliver);
            final PolicyStep convert = new PolicyStep(RequestType.CONVERT, converted, notConverted);
            final PolicyStep network = buildNetworkChain(RequestFilter.sourceCOrD(deliver),
                    RequestFilter.sourceB(convert));
            // The forced cache step reuses transform and deliver from this block, so a converted
            // network result and a forced cache hit end in the same TRANSFORM and DELIVER nodes.
            final RequestFilter forcedTransformStep = RequestFilter.modeC(transform);
            final RequestFilter forcedDeliverStep = RequestFilter.modeB(deliver);
            final PolicyStep forcedCache = new PolicyStep(RequestType.SPONGE_CACHE_FORCE,
                    forcedTransformStep, forcedDeliverStep);
            final RequestFilter fallbackConverted = RequestFilter.dataTrue(transform);
            final RequestFilter fallbackNotConverted = RequestFilter.dataFalse(forcedCache);
            final PolicyStep fallbackConvert =
                    new PolicyStep(RequestType.CONVERT, fallbackConverted, fallbackNotConverted);
            // networkWithFallback mirrors network, but its sourceCOrD and dataFalse paths lead to
            // forcedCache instead of delivering.
            final PolicyStep networkWithFallback = buildNetworkChain(
                    RequestFilter.sourceCOrD(forcedCache), RequestFilter.sourceB(fallbackConvert));
            final RequestFilter transformStep = RequestFilter.modeC(transform);
            final RequestFilter networkStep = RequestFilter.notModeB(network);
            // The root receives these filters in the order modeC, notModeB, modeDOrE, modeB, and
            // its list keeps that order.
            final RequestFilter fallbackStep = RequestFilter.modeDOrE(networkWithFallback);
            final RequestFilter deliverStep = RequestFilter.modeB(deliver);
            cacheFirst = new PolicyStep(RequestType.SPONGE_CACHE, transformStep, networkStep,
                    fallbackStep, deliverStep);
        }

        // forceCacheFirst
        {
            final PolicyStep deliver = buildDeliverChain();
            final RequestFilter transformFilter = RequestFilter.all(deliver);
            final PolicyStep transform = new PolicyStep(RequestType.TRANSFORM, transformFilter);
            final RequestFilter converted = RequestFilter.dataTrue(transform);
            final RequestFilter notConverted = RequestFilter.dataFalse(deliver);
            final PolicyStep convert = new PolicyStep(RequestType.CONVERT, converted, notConverted);
            final PolicyStep network = buildNetworkChain(RequestFilter.sourceCOrD(deliver),
                    RequestFilter.sourceB(convert));
            final RequestFilter refreshConverted = RequestFilter.dataTrue(transform);
            // refresh has only a sourceB branch, and its CONVERT step has only a dataTrue branch.
            // A refresh whose data is not converted therefore ends with no further step.
            final PolicyStep refresh = buildNetworkChain(
                    RequestFilter.sourceB(new PolicyStep(RequestType.CONVERT, refreshConverted)));
            final RequestFilter networkConverted = RequestFilter.dataTrue(transform);
            final RequestFilter networkNotConverted = RequestFilter.dataFalse(deliver);
            final PolicyStep networkThenDeliver = buildNetworkChain(
                    RequestFilter.sourceB(new PolicyStep(RequestType.CONVERT, networkConverted,
                            networkNotConverted)),
                    RequestFilter.sourceCOrD(deliver));
            // Trace of a STALE result: DELIVER, then DELIVER_STICKY, then the all filter into
            // refresh. refresh passes up to three NETWORK steps before CONVERT and TRANSFORM
            // deliver again.
            final PolicyStep deliverThenRefresh = buildDeliverChain(RequestFilter.all(refresh));
            // These two filters are built with the RequestFilter constructor and a Predicate,
            // unlike the factory-made filters elsewhere in this file.
            final RequestFilter staleStep =
                    new RequestFilter(deliverThenRefresh, RequestFilter.Predicate.STALE);
            final RequestFilter expiredStep =
                    new RequestFilter(networkThenDeliver, RequestFilter.Predicate.EXPIRED);
            final RequestFilter forcedTransformStep = RequestFilter.modeC(
                    new PolicyStep(RequestType.TRANSFORM, staleStep, expiredStep));
            // In this forced lookup, modeB goes to the network and then delivers, instead of
            // delivering the cache result directly.
            final RequestFilter forcedNetworkStep = RequestFilter.modeB(networkThenDeliver);
            final PolicyStep forcedCache = new PolicyStep(RequestType.SPONGE_CACHE_FORCE,
                    forcedTransformStep, forcedNetworkStep);
            final RequestFilter transformStep = RequestFilter.modeC(transform);
            final RequestFilter networkStep = RequestFilter.notModeB(network);
            final RequestFilter forcedStep = RequestFilter.modeDOrE(forcedCache);
            final RequestFilter deliverStep = RequestFilter.modeB(deliver);
            forceCacheFirst = new PolicyStep(RequestType.SPONGE_CACHE, transformStep, networkStep,
                    forcedStep, deliverStep);
        }
    }

    /**
     * Creates a network step, retried twice through additional network steps
     *
     * @param filters the sub steps run after the network step
     * @return the root network step
     */
    private static PolicyStep buildNetworkChain(final RequestFilter... filters) {
        // Trace for buildNetworkChain(f1, f2): firstRetry wraps NETWORK[f1, f2]. secondRetry wraps
        // a NETWORK whose list holds firstRetry plus f1 and f2. The returned NETWORK holds
        // secondRetry plus f1 and f2. Every level thus has the same onward filters plus one
        // sourceD link to the next, so a path reaches at most three NETWORK steps.
        final RequestFilter firstRetry =
                RequestFilter.sourceD(new PolicyStep(RequestType.NETWORK, filters));
        // Each target array is sized filters.length + 1 so it holds the retry filter and every
        // given filter.
        final RequestFilter secondRetry = RequestFilter.sourceD(new PolicyStep(RequestType.NETWORK,
                ArrayUtils.prepend(firstRetry, filters, new RequestFilter[filters.length + 1])));
        return new PolicyStep(RequestType.NETWORK,
                ArrayUtils.prepend(secondRetry, filters, new RequestFilter[filters.length + 1]));
    }

    /**
     * Creates a deliver step followed by a sticky deliver step
     *
     * @param filters the sub steps run after the sticky delivery
     * @return the deliver step
     */
    private static PolicyStep buildDeliverChain(final RequestFilter... filters) {
        // With no filters, DELIVER_STICKY receives an empty array, which the PolicyStep
        // constructor turns into a null step list.
        final RequestFilter sticky =
                RequestFilter.all(new PolicyStep(RequestType.DELIVER_STICKY, filters));
        return new PolicyStep(RequestType.DELIVER, sticky);
    }

    /**
     * Creates a CachePolicy
     *
     * @param label the nickname of this policy
     * @param rootStep the root step to run
     */
    private CachePolicy(final String label, final PolicyStep rootStep) {
        // rootStep is kept by reference, so every policy made by the same factory shares one tree.
        this.label = label;
        this.rootStep = rootStep;
    }

    @Override
    public final int hashCode() {
        // The label hash and the root step hash are combined with factor 31. These are the same
        // two fields equals compares, so equal policies hash alike.
        int result = this.label.hashCode();
        return result * 31 + this.rootStep.hashCode();
    }

    @Override
    public final boolean equals(final Object other) {
        // A policy equals another only when both label and root step are equal, so the same tree
        // under another label does not match.
        if (this == other) {
            return true;
        } else if (other != null && this.getClass() == other.getClass()) {
            final CachePolicy policy = (CachePolicy) other;
            if (!this.label.equals(policy.label)) {
                return false;
            } else {
                return this.rootStep.equals(policy.rootStep);
            }
        } else {
            return false;
        }
    }

    @Override
    public final String toString() {
        // Only the label is returned, so the tree structure never shows up where toString is used.
        return label;
    }

    /**
     * Creates a network-only policy
     *
     * @return the policy
     */
    public static CachePolicy networkOnly() {
        // Each call returns a new CachePolicy, but all of them share the one static networkOnly
        // tree.
        return new CachePolicy("Network only", networkOnly);
    }

    /**
     * Creates a network-first policy: a request will always hit the network first, and in case of
     * failure it'll perform a lookup in the cache
     *
     * @return the policy
     */
    public static CachePolicy networkFirst() {
        return new CachePolicy("Network first", networkFirst);
    }

    /**
     * Creates a cache-first policy: a request will perform a cache lookup first, falling back to the
     * network
     *
     * @return the policy
     */
    public static CachePolicy cacheFirst() {
        return new CachePolicy("Cache first", cacheFirst);
    }

    /**
     * Wraps the forceCacheFirst tree under the label "Force Cache first"; like the other
     * factories, it makes a new wrapper around a shared tree.
     */
    public static CachePolicy forceCacheFirst() {
        return new CachePolicy("Force Cache first", forceCacheFirst);
    }

    /**
     * A policy step, basically represents a leg of the decision tree
     */
    public static final class PolicyStep {

        /**
         * The policy step type
         */
        public final RequestType type;

        /**
         * The sub policies
         */
        final List<RequestFilter> steps;

        /**
         * Creates a policy step for a given type
         *
         * @param type the type
         * @param subSteps the sub policy steps to run
         */
        public PolicyStep(final RequestType type, final RequestFilter... subSteps) {
            this.type = type;
            // An empty subSteps array leaves steps null rather than an empty list, and hashCode
            // and equals handle that null case explicitly.
            if (ArrayUtils.isEmpty(subSteps)) {
                steps = null;
            } else {
                // The varargs array is copied into a LinkedList in the given order, so later
                // writes to the array do not reach the step.
                steps = new LinkedList<>();
                Collections.addAll(steps, subSteps);
            }
        }

        @Override
        public final int hashCode() {
            // A null step list contributes 0. A non-null list hashes through List.hashCode, which
            // depends on element order and on each RequestFilter's hash.
            int result = this.type.hashCode();
            return result * 31 + (this.steps != null ? this.steps.hashCode() : 0);
        }

        @Override
        public final boolean equals(final Object other) {
            if (this == other) {
                return true;
            } else if (other != null && this.getClass() == other.getClass()) {
                final PolicyStep step = (PolicyStep) other;
                // Types are compared with ==, which works because RequestType is an enum. A null
                // list equals only another null list, so a leaf step never equals a step that has
                // filters.
                return this.type == step.type && (this.steps != null ? this.steps.equals(step.steps)
                        : step.steps == null);
            } else {
                return false;
            }
        }
    }
}
