package unnamed;

import unnamed.CachedRequest2.DeliveryMode;
import unnamed.CachedRequest2.LoadMode;
import unnamed.CachePolicy.PolicyStep;

/**
 * Pairs a policy step with a predicate over the execution state of a request.
 */
public final class RequestFilter {

    /**
     * Policy step this filter belongs to; it takes part in equals and hashCode together with the
     * predicate.
     */
    public final PolicyStep key;

    public final Predicate filter;

    /**
     * Instances come from the static factories below. Either field may be null, because equals and
     * hashCode treat null explicitly.
     */
    RequestFilter(PolicyStep key, Predicate filter) {
        this.key = key;
        this.filter = filter;
    }

    @Override
    public final int hashCode() {
        // Null fields hash as 0, so this stays consistent with equals for null keys or predicates.
        int result = key != null ? key.hashCode() : 0;
        result = 31 * result + (filter != null ? filter.hashCode() : 0);

        return result;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;

        // The class is final, so the getClass check rejects only null and other types, the same as
        // instanceof would.
        if (o == null || getClass() != o.getClass()) return false;

        RequestFilter that = (RequestFilter) o;

        if (key != null ? !key.equals(that.key) : that.key != null) return false;

        // The predicate constants below do not override equals, so two filters match only when
        // they hold the same constant instance.
        if (filter != null ? !filter.equals(that.filter) : that.filter != null) return false;

        return true;
    }

    /**
     * Filter over whether the request data was loaded from the Sponge cache.
     *
     * @return A filter for the SPONGE_CACHE load mode
     */
    public static RequestFilter sourceB(PolicyStep policyStep) {
        return new RequestFilter(policyStep, Predicate.SOURCE_B);
    }

    /**
     * Filter over whether the request data was loaded from the forced cache or from the network.
     *
     * @return A filter for the SPONGE_CACHE_FORCE and NETWORK load modes
     */
    public static RequestFilter sourceCOrD(PolicyStep policyStep) {
        return new RequestFilter(policyStep, Predicate.SOURCE_C_OR_D);
    }

    /**
     * Filter over whether the request data was loaded from the network.
     *
     * @return A filter for the NETWORK load mode
     */
    public static RequestFilter sourceD(PolicyStep policyStep) {
        return new RequestFilter(policyStep, Predicate.SOURCE_D);
    }

    /**
     * Filter that accepts every request state.
     *
     * @return A filter accepting everything
     */
    public static RequestFilter all(PolicyStep policyStep) {
        return new RequestFilter(policyStep, Predicate.ALL);
    }

    /**
     * Filter over whether the request result kind is SUCCESS.
     *
     * @return A filter for the SUCCESS result kind
     */
    public static RequestFilter modeB(PolicyStep policyStep) {
        return new RequestFilter(policyStep, Predicate.MODE_B);
    }

    /**
     * Filter over whether the request result kind is DELIVER.
     *
     * @return A filter for the DELIVER result kind
     */
    public static RequestFilter modeC(PolicyStep policyStep) {
        return new RequestFilter(policyStep, Predicate.MODE_C);
    }

    /**
     * Filter over whether the request result kind is not SUCCESS.
     *
     * @return A filter for every result kind but SUCCESS
     */
    public static RequestFilter notModeB(PolicyStep policyStep) {
        return new RequestFilter(policyStep, Predicate.NOT_MODE_B);
    }

    /**
     * Filter over whether the request result kind is TRANSFORM or DELIVER_STICKY.
     *
     * @return A filter for the TRANSFORM and DELIVER_STICKY result kinds
     */
    public static RequestFilter modeDOrE(PolicyStep policyStep) {
        return new RequestFilter(policyStep, Predicate.MODE_D_OR_E);
    }

    /**
     * Filter over whether the request was marked as failed.
     *
     * @return A filter for failed requests
     */
    public static RequestFilter dataFalse(PolicyStep policyStep) {
        return new RequestFilter(policyStep, Predicate.DATA_FALSE);
    }

    /**
     * Filter over whether the request was marked as successful.
     *
     * @return A filter for successful requests
     */
    public static RequestFilter dataTrue(PolicyStep policyStep) {
        return new RequestFilter(policyStep, Predicate.DATA_TRUE);
    }

    /* package */ static interface Predicate {

        /**
         * The predicates are stateless shared constants. A new predicate must be a single shared
         * instance, or equal filters will stop matching.
         */
        final static Predicate SOURCE_B = new Predicate() {
            @Override
            public final boolean accepts(CachedRequest2.RequestState story) {
                return story.loadMode == LoadMode.SPONGE_CACHE;
            }
        };

        /**
         * Accepts either the forced cache load or the network load, but not the plain SPONGE_CACHE
         * load.
         */
        final static Predicate SOURCE_C_OR_D = new Predicate() {
            @Override
            public final boolean accepts(CachedRequest2.RequestState story) {
                return story.loadMode == LoadMode.SPONGE_CACHE_FORCE
                        || story.loadMode == LoadMode.NETWORK;
            }
        };

        final static Predicate SOURCE_D = new Predicate() {
            @Override
            public final boolean accepts(CachedRequest2.RequestState story) {
                return story.loadMode == LoadMode.NETWORK;
            }
        };

        /**
         * Never reads the state, so it accepts anything, including a null story.
         */
        final static Predicate ALL = new Predicate() {
            @Override
            public final boolean accepts(CachedRequest2.RequestState story) {
                return true;
            }
        };

        final static Predicate MODE_B = new Predicate() {
            @Override
            public final boolean accepts(CachedRequest2.RequestState story) {
                return story.resultKind == DeliveryMode.SUCCESS;
            }
        };

        final static Predicate MODE_C = new Predicate() {
            @Override
            public final boolean accepts(CachedRequest2.RequestState story) {
                return story.resultKind == DeliveryMode.DELIVER;
            }
        };

        /**
         * Also accepts DEFAULT, the kind a request keeps until some delivery mode is set.
         */
        final static Predicate NOT_MODE_B = new Predicate() {
            @Override
            public final boolean accepts(CachedRequest2.RequestState story) {
                return story.resultKind != DeliveryMode.SUCCESS;
            }
        };

        final static Predicate MODE_D_OR_E = new Predicate() {
            @Override
            public final boolean accepts(CachedRequest2.RequestState story) {
                return story.resultKind == DeliveryMode.TRANSFORM
                        || story.resultKind == DeliveryMode.DELIVER_STICKY;
            }
        };

        /**
         * Uses Boolean.FALSE.equals so a null success is rejected rather than unboxed. A null
         * state matches neither DATA_FALSE nor DATA_TRUE.
         */
        final static Predicate DATA_FALSE = new Predicate() {
            @Override
            public final boolean accepts(CachedRequest2.RequestState story) {
                return Boolean.FALSE.equals(story.success);
            }
        };

        final static Predicate DATA_TRUE = new Predicate() {
            @Override
            public final boolean accepts(CachedRequest2.RequestState story) {
                return Boolean.TRUE.equals(story.success);
            }
        };

        final static Predicate EXPIRED_TRUE = new Predicate() {
            @Override
            public final boolean accepts(CachedRequest2.RequestState story) {
                return Boolean.TRUE.equals(story.stale);
            }
        };

        /**
         * A null stale flag counts as not stale here, so this accepts entries never marked either
         * way.
         */
        final static Predicate EXPIRED_NOT_TRUE = new Predicate() {
            @Override
            public final boolean accepts(CachedRequest2.RequestState story) {
                return !Boolean.TRUE.equals(story.stale);
            }
        };

        /**
         * Test this predicate against an execution story.
         *
         * @param story Story to test filter against
         * @return True if this filter is validated by that story's properties
         */
        boolean accepts(CachedRequest2.RequestState story);

        /** Stale (not expired) entries: delivered, then refreshed; expired ones go to the network first. */
        final static Predicate STALE = EXPIRED_NOT_TRUE;
        final static Predicate EXPIRED = EXPIRED_TRUE;

        default boolean matches(CachedRequest2.RequestState story) {
            return accepts(story);
        }
    }
}
