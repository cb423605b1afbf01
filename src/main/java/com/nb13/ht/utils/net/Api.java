/*
 * Holds request endpoint paths as string constants in nested holders. Url keeps the base address,
 * Tool holds app-level paths, and Book holds catalog, store, ranking, search, tag and report
 * paths. Each holder has a private constructor and a single INSTANCE, and every value is read
 * statically.
 */
package com.nb13.ht.utils.net;

public final class Api {

    /**
     * 指定接口地址
     *
     */
    public static final class Url{
        public static final Url INSTANCE = new Url();

        /**
         * Not final, so reassigning it changes the base for every later read.
         */
        public static String BASE_URL = "https://backend.example";

        private Url(){
            super();
        }
    }

    /**
     * 工具接口
     *
     */
    public static final class Tool{

        public static final Tool INSTANCE = new Tool();

        public static final String  UPGRADE = "pub/appinfo";

        public static final String  UNINSTALL = "pub/api";

        /**
         * Begins with a slash, unlike UPGRADE and UNINSTALL.
         */
        public static final String  TTS_APK = "/tts/assets.zip";

        private Tool(){
            super();
        }
    }

    /**
     * 书籍接口
     *
     */
    public static final class Book{

        public static final Book INSTANCE = new Book();

        public static final String  pub_reg = "pub/reg-up";

        public static final String   BOOK_CATALOG = "book/catalog";

        /**
         * Begins with a slash, whereas STORE_CHECK4 carries its v4 prefix without one.
         */
        public static final String BOOK_CATALOG_V4 = "/v4/book/catalog";

        public static final String   BOOK_INFO = "book/info";

        public static final String   SORT_LIST = "sort/list";

        public static final String   SORT_MIN = "sort/min";

        public static final String   SORT_INDEX = "sort/index";

        public static final String  STORE_CHECK = "store/check";

        public static final String  STORE_CHECK4 = "v4/store/check";

        public static final String   STORE_MARK = "store/mark";

        public static final String   STORE_REC_READ_OVER = "store/rec/read-over";

        public static final String   STORE_NEW_USER = "store/new-user";

        public static final String  TOP_INDEX = "top/index";

        public static final String  TOP_LIST = "top/list"; //排行榜列表

        public static final String   STORE_REC_DAILY = "store/rec/daily";

        public static final String  SEARCH_WORDS = "store/rec/search-words";

        public static final String  SEARCH_RETURN = "search/return"; //搜索

        public static final String  SEARCH_DROP = "search/drop"; //搜索

        public static final String  TAG_LIST = "tag/list"; // 标签

        public static final String  REPORT_INDEX_READ = "report/index/read";

        public static final String REPORT_INDEX_PUB = "report/index/pub";


        public static final String  REPORT_SUBMIT = "report/submit"; //报告

        public static final String  FIND_HOME = "store/rec/home";

        private Book(){
            super();
        }

        /**
         * Empty static methods; calling either has no effect.
         */
        public static void getBOOK_CATALOG$annotations() {
        }

        public static void getSTORE_CHECK$annotations() {
        }
    }

}
