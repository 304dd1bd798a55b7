package com.garlemex.uikit.interfaces;

/**
 * Resource ids used by the ui kit
 */
public final class R
{
    /**
     * View ids
     */
    public static final class id
    {
        /**
         * View Id for android data binding
         */
        public static final int dataBinding = 2131361903;

        /**
         * View Id for onDateChanged
         */
        public static final int onDateChanged = 2131362078;

        /**
         * View Id for onAttachStateChangeListener
         */
        public static final int onAttachStateChangeListener = 2131362077;

        /**
         * View Id for text watcher
         */
        public static final int textWatcher = 2131362191;

        /**
         * Default constructor disabled for R file
         */
        private id() { }

    }

}
