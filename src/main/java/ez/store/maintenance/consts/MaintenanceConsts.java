/*
 * Holds the shared codes of the store maintenance code as public static final fields. Status and
 * type codes are short digit strings, database ids are boxed Long values, and day and count limits
 * are plain ints. Setting names are strings that other code must look up to get a value. There are
 * no methods, no state and no call order, so reading any constant depends on nothing having run
 * first. The same digit string stands for different things in different groups, so a stored value
 * only has meaning next to the group constant it is compared with.
 */
package ez.store.maintenance.consts;

/**
 * Every member is static and is reached through the class name. The class declares no constructor,
 * so Java supplies a public no-argument one and the class can still be instantiated.
 */
public class MaintenanceConsts {

    /**
     * The string is a dotted lookup name, not the company name itself. Code that needs the real
     * name must resolve this key first, and the same holds for the other EZ_NAME_ keys below.
     */
    public static final String EZ_NAME_COMPANY = "ez.name.company";
    public static final String EZ_NAME_ADDRESS = "ez.name.address";
    public static final String EZ_NAME_PHONE = "ez.name.phone";
    /**
     * EZ_NAME_MAIL holds a key ending in "email", so searching the key text for the constant's
     * word "mail" alone also matches this line, while searching for "ez.name.mail" finds nothing.
     */
    public static final String EZ_NAME_MAIL = "ez.name.email";
    public static final String EZ_NAME_SOFTWARE = "ez.name.software";

    public static final String EZ_VERSION = "1.30";

    public static final String EZ_BRAND_NAME_VN = "retail-vn.example";
    public static final String EZ_BRAND_NAME_AU = "retail-au.example";
    public static final String EZ_BRAND_NAME_FR = "retail-fr.example";

    public static final String PIPELINE_BRAND_NAME_VN = "crm-vn.example";

    public static final String SPACE_REF_INVOICE = "15mbh201711";

    /**
     * The ZALO_ entries here and ZALO_URL further down are lookup names only. The key material,
     * app id and method value are not in these strings; they are whatever the named settings hold.
     */
    public static final String ZALO_KEY_1 = "ez.zalopay.key1";
    public static final String ZALO_KEY_2 = "ez.zalopay.key2";
    public static final String ZALO_APPID = "ez.zalopay.appid";
    public static final String ZALO_METHOD = "ez.zalopay.method";

    public static final String LOYALTY_APP_KEY = "ez.loyalty.app.key";
    public static final String LOYALTY_APP_ID = "ez.loyalty.app.id";
    public static final String LOYALTY_METHOD = "ez.loyalty.method";

    /**
     * LOYALTY_IS_EXPRIED and LOYALTY_IS_COLLECTED are both the int 1, so a flag equal to 1 matches
     * either one. Which constant a caller uses only documents which flag is being tested.
     */
    public static final int LOYALTY_IS_EXPRIED = 1;
    public static final int LOYALTY_IS_COLLECTED = 1;

    /**
     * This is the String "-2", not an int like the flags above. Compare it with equals against a
     * String result code; an Integer holding -2 never equals it.
     */
    public static final String LOYALTY_ERROR_IS_EXPRIED = "-2";

    public static final String EZ_SLACK_SALE_URL = "ez.slack.sale.url";
    public static final String EZ_SLACK_USERNAME = "ez.slack.username";
    /**
     * EZ_SLACK_TEST_NOTIFY holds a key ending in "frontline.channel", so the constant's name and
     * the key text do not match word for word.
     */
    public static final String EZ_SLACK_TEST_NOTIFY = "ez.slack.frontline.channel";

    public static final String EZ_SEGMENT_KEY = "ez.segment.io.key";

    public static final String EZ_LANGUAGE_DEFAULT = "ez.language.default";

    /**
     * EMPTY_STRING holds the five-letter word EMPTY, not "". isEmpty() on it returns false, and
     * its length is 5, so it cannot stand in where an empty check is made.
     */
    public static final String EMPTY_STRING = "EMPTY";

    public static final String ZALO_URL = "ez.zalopay.url";



    /**
     * These three values equal ACCOUNT_USE_STATUS_0_TRIAL, _1_OFFICIAL and _3_RETURN further down,
     * so either set matches the same stored value. Only the account set defines "2".
     */
    public static final String USE_STATUS_OFFICIAL = "1";
    public static final String USE_STATUS_TRY = "0";
    public static final String USE_STATUS_RETURN = "3";

    public static final String EZ_LOYALTY_APP_SERVICE_URL = "ez.loyalty.app.service.url";

    /**
     * The value is the identifier's own text, so the string itself can act as a lookup name. The
     * ACTIVE and INACTIVE values "1" and "0" that follow are its two states.
     */
    public static final String CONTRACT_EXTENSION_BY_ZALO_PAY = "CONTRACT_EXTENSION_BY_ZALO_PAY";
    public static final String CONTRACT_EXTENSION_BY_ZALO_PAY_ACTIVE = "1";
    public static final String CONTRACT_EXTENSION_BY_ZALO_PAY_INACTIVE = "0";
    public static final String NODE_PRIVATE_KEY = "YOUR_NODE_PRIVATE_KEY";


    /**
     * These payment states are Strings with a gap: "0", "1" and "7", with "2" to "6" unassigned.
     * The two int constants after them belong to a different field, so the int 1 there is not the
     * String status "1".
     */
    public static final String ZALO_PAYMENT_PENDING = "0";
    public static final String ZALO_PAYMENT_SUCCESS = "1";
    public static final String ZALO_PAYMENT_CANCLE = "7";
    public static final int ZALO_PAYMENT_CONTRACT_EXTENSION_STORE = 1;
    public static final int ZALO_PAYMENT_ORDER = 2;

    public static final String CHANNEL_TYPE = "3";
    public static final String DEVICE_TYPE_WEB = "1";
    public static final String TRANSACTION_FLOW_ISSUE = "2";
    public static final String PAYMENT_TYPE_ZALO_PAY = "6";
    /**
     * With SimpleDateFormat or DateTimeFormatter this pattern yields six digits, two each for
     * year, month and day. yy keeps only the last two digits of the year, and MM must stay upper
     * case because mm means minutes.
     */
    public static final String FORMAT_DATE_TRANSACTION_CODE = "yyMMdd";
    public static final String STATUS_SAVED = "1";

    public static final String PAYMENT_STATUS_PAYED = "1";

    /**
     * ACCES_TYPE is spelled with one S and holds "1", the same value as ACCESS_TYPE_BACK_OFFICE
     * below. Searches for the access type should try both spellings.
     */
    public static final String ACCES_TYPE = "1";
    public static final String CHANNEL_TYPE_INVOICE_DETAIL = "1";
    public static final String DEVICE_TYPE_INVOICE_DETAIL = "1";
    public static final String DISP_STATUS_ACCTIVE = "1";

    public static final String INVOICE_TYPE_BAN_HANG = "3";

    public static final String RECEIVE_ISSUE_INVOICE_DETAIL = "2";
    /**
     * SESSION_ID_INVOICE_DETAIL is a boxed Long. == happens to work for 0L because Long.valueOf
     * caches -128 to 127, but equals is the comparison that holds for any value.
     */
    public static final Long SESSION_ID_INVOICE_DETAIL = 0L;

    /**
     * ACCOUNT_PAYMENT_PERIOD_1_MONTH, _2_YEAR and _3_FULL further down hold the same "1", "2" and
     * "3". A stored "3" therefore reads the same through either set.
     */
    public static final String PAYMENT_PERIOD_MONTH = "1";
    public static final String PAYMENT_PERIOD_YEAR = "2";
    public static final String PAYMENT_PERIOD_LIFETIME = "3";

    /**
     * The two reasons are ordered "2" then "1" in the source. Only the value matters, so new
     * reasons must avoid both digits, not just the last one.
     */
    public static final String INVOICE_DEPOSIT_REASON_TAI_KY = "2";
    public static final String INVOICE_DEPOSIT_REASON_KY_MOI = "1";

    /**
     * "S02" here equals SERVICE_CODE_BASIC below, and SUBSCRIBER_ADVANCE's "S03" equals
     * SERVICE_CODE_PRO. A code string on its own therefore does not tell which of the two sets it
     * came from.
     */
    public static final String SUBSCRIBER_BASIC = "S02";
    public static final String SUBSCRIBER_ADVANCE = "S03";
    public static final String SUBSCRIBER_PRO = "S05";

    /**
     * Each lifetime code keeps the digits of its S code under the prefix TG, so "S05" pairs with
     * "TG05". Swapping the prefix maps one to the other only while every pair stays in step.
     */
    public static final String SUBSCRIBER_LIFETIME_BASIC = "TG02";
    public static final String SUBSCRIBER_LIFETIME_ADVANCE = "TG03";
    public static final String SUBSCRIBER_LIFETIME_PRO = "TG05";


    /**
     * These are fixed absolute strings rather than setting keys like the ez.* names above.
     * Changing a host means editing this class and recompiling.
     */
    public static final String BACKOFFICE_URL = "https://admin.retail-vn.example";
    public static final String WEBPOS_URL = "https://terminal.retail-vn.example";

    public static final String REGISTER_URL = "https://retail-vn.example/signup";
    public static final String BACKOFFICE_URL_REGISTER = "https://retail-vn.example/";

    /**
     * The counts from here to NUM_OF_DAY_EXTEND_TRIAL_2 are ints, so they can go straight into
     * Calendar.add or LocalDate.plusDays without parsing, unlike the String codes elsewhere.
     */
    public static final int FREE_PERIOD = 14;
    public static final int NUM_OF_DAY_BEFORE_EXPIRE = 3;
    public static final int NUM_OF_DAY_AFTER_EXPIRE = 3;
    public static final int NOTIFY_PERIOD = 7;
    public static final int NUM_OF_DAY_EXTEND_TRIAL = 3;
    public static final int NUM_OF_DAY_EXTEND_TRIAL_2 = 2;

    /**
     * The notification states jump from "2" to "7", so "3" to "6" are unused in this group. "7" is
     * also the value of STATUS_INACTIVE, though the two are separate groups.
     */
    public static final String NOTIFICATION_INVOICE_STATUS_DEFAULT = "0";
    public static final String NOTIFICATION_INVOICE_STATUS_SENT = "1";
    public static final String NOTIFICATION_INVOICE_STATUS_SEEM = "2";
    public static final String NOTIFICATION_INVOICE_STATUS_FAIL = "7";

    /**
     * An int limit to compare against String.length(); a code of 26 characters is over it.
     */
    public static final int BARCODE_MAX_LENGTH = 25;

    /**
     * Two promotion-type sets exist. PROMOTION_TYPE_CASH "1" equals PROMOTION_TYPE_DISCOUNT
     * further down, and PROMOTION_TYPE_PRODUCT "2" equals PROMOTION_TYPE_GIFT. A stored "1" reads
     * as either, depending on which set the caller uses.
     */
    public static final String PROMOTION_TYPE_CASH = "1";
    public static final String PROMOTION_TYPE_PRODUCT = "2";
    public static final String PROMOTION_TYPE_CATEGORY_PRODUCT = "3";
    public static final String PROMOTION_TYPE_ALLOWANCE_PRODUCT = "4";

    /**
     * "2" here equals PROMOTION_OBJECT_TYPE_CATEGORY further down, while "3" has no counterpart in
     * that later set.
     */
    public static final String PROMOTION_OBJECT_TYPE_CUSTOMER_CATEGORY = "2";
    public static final String PROMOTION_OBJECT_LOYALTY_CATEGORY = "3";

    /**
     * The ACCOUNT_TYPE_ and CUSTOMER_TYPE_ sets hold the same four values, "1", "2", "3" and "0".
     * A check against one set also passes for the other; the account set spells PROSSECT as
     * written.
     */
    public static final String ACCOUNT_TYPE_CUSTOMER = "1";
    public static final String ACCOUNT_TYPE_PROSSECT = "2";
    public static final String ACCOUNT_TYPE_CUSTOMER_FROM_COMPETITOR = "3";
    public static final String ACCOUNT_TYPE_SPY = "0";

    public static final String CUSTOMER_TYPE_CUSTOMER = "1";
    public static final String CUSTOMER_TYPE_PROSPECT = "2";
    public static final String CUSTOMER_TYPE_CUSTOMER_FROM_COMPETITOR = "3";
    public static final String CUSTOMER_TYPE_SPY = "0";

    // Position in company

    public static final String COMPANY_TITLE_NA = "0";
    /**
     * Titles run "0" to "4" without gaps, with "0" named NA. The size and time codes that follow
     * run "1" to "5" and have no zero entry.
     */
    public static final String COMPANY_TITLE_BOSS = "1";
    public static final String COMPANY_TITLE_MANAGER = "2";
    public static final String COMPANY_TITLE_EMPLOYEE = "3";
    public static final String COMPANY_TITLE_SPY = "4";

    // Size company

    public static final String COMPANY_SIZE_1 = "1";
    public static final String COMPANY_SIZE_2 = "2";
    public static final String COMPANY_SIZE_3 = "3";
    public static final String COMPANY_SIZE_4 = "4";
    public static final String COMPANY_SIZE_5 = "5";

    // Time doing

    public static final String COMPANY_TIME_1 = "1";
    public static final String COMPANY_TIME_2 = "2";
    public static final String COMPANY_TIME_3 = "3";
    public static final String COMPANY_TIME_4 = "4";
    public static final String COMPANY_TIME_5 = "5";

    // Customer State

    public static final Long CUSTOMER_STATE_ID_DA_HEN_GAP = 1L;
    /**
     * The state ids are boxed Longs 1, then 4 to 12, so 2 and 3 are not defined here. They fall
     * inside the Long cache, yet equals remains the correct comparison for boxed ids.
     */
    public static final Long CUSTOMER_STATE_ID_SPAM = 4L;
    public static final Long CUSTOMER_STATE_ID_DA_GOI_CHUA_HEN_GAP = 5L;
    public static final Long CUSTOMER_STATE_ID_DA_GAP = 6L;
    public static final Long CUSTOMER_STATE_ID_DA_KY_HD = 7L;
    public static final Long CUSTOMER_STATE_ID_CHUA_LIEN_LAC_DUOC = 8L;
    public static final Long CUSTOMER_STATE_ID_CON_NHU_CAU_SE_LIEN_LAC_LAI = 9L;
    public static final Long CUSTOMER_STATE_ID_DA_KET_THUC = 10L;
    public static final Long CUSTOMER_STATE_ID_SPY = 11L;
    public static final Long CUSTOMER_STATE_ID_DUPLICATED = 12L;

    // - Expire status for merchant
    public static final String EXPIRE_STATUS_ACTIVE = "1";
    /**
     * These match ACCOUNT_EXPIRE_STATUS_* further down: "1", "5" and "7".
     */
    public static final String EXPIRE_STATUS_NOTIFY = "5";
    public static final String EXPIRE_STATUS_EXPIRED = "7";

    // location type id
    public static final Long LOCATION_TYPE_CONVENIENT = 1l;
    /**
     * These are Long ids, whereas DEMO_LOCATION_TYPE_* further down are Strings with other
     * numbering. LOCATION_TYPE_RESTAURANT is 2L while DEMO_LOCATION_TYPE_RESTAURANT is "1", so one
     * set cannot be converted to the other by value.
     */
    public static final Long LOCATION_TYPE_RESTAURANT = 2l;
    public static final Long LOCATION_TYPE_SERVICE = 3l;
    public static final Long LOCATION_TYPE_OTHER = 4l;
    // - Session status
    public static final String SESSION_STATUS_LOGIN = "1";
    public static final String SESSION_STATUS_LOGOUT = "0";
    // - Access type
    public static final String ACCESS_TYPE_BACK_OFFICE = "1";
    /**
     * Access types run "1" to "9" and do not line up with POS_TYPE_* below. Web POS is access "2"
     * but POS type "1", while iPad POS is "6" in both only by coincidence.
     */
    public static final String ACCESS_TYPE_WEB_POS = "2";
    public static final String ACCESS_TYPE_WIN_POS = "3";
    public static final String ACCESS_TYPE_ANDROID_POS = "4";
    public static final String ACCESS_TYPE_IPHONE_POS = "5";
    public static final String ACCESS_TYPE_IPAD_POS = "6";
    public static final String ACCESS_TYPE_ANDROID_EZMOBILE = "7";
    public static final String ACCESS_TYPE_IPHONE_EZMOBILE = "8";
    public static final String ACCESS_TYPE_EZPOS = "9";

    // - Device type
    public static final String DEVICE_TYPE_COMPUTER = "1";
    /**
     * DEVICE_TYPE_COMPUTER "1" has the same value as DEVICE_TYPE_WEB and
     * DEVICE_TYPE_INVOICE_DETAIL above, so all three match a stored "1".
     */
    public static final String DEVICE_TYPE_ADNROID_TABLET = "2";
    public static final String DEVICE_TYPE_IPAD = "3";
    public static final String DEVICE_TYPE_ANDROID_MOBILE = "4";
    public static final String DEVICE_TYPE_IPHONE = "5";
    // - Operating system type
    public static final String OPERATING_SYSTEM_TYPE_WINDOW = "1";
    public static final String OPERATING_SYSTEM_TYPE_MAC = "2";
    public static final String OPERATING_SYSTEM_TYPE_UNIX = "3";
    public static final String OPERATING_SYSTEM_TYPE_ANDROID = "4";
    public static final String OPERATING_SYSTEM_TYPE_IOS = "5";
    public static final String OPERATING_SYSTEM_TYPE_OTHER = "6";
    // - Client software type
    public static final String CLIENT_SOFTWARE_TYPE_CHROME = "1";
    public static final String CLIENT_SOFTWARE_TYPE_FIREFOX = "2";
    public static final String CLIENT_SOFTWARE_TYPE_IE = "3";
    public static final String CLIENT_SOFTWARE_TYPE_SAFARI = "4";
    public static final String CLIENT_SOFTWARE_TYPE_OTHER = "5";

    // - POS type (diff from access type)
    public static final String POS_TYPE_WEB_POS = "1";
    /**
     * POS types skip "5": the iPhone POS is "4" and the iPad POS is "6".
     */
    public static final String POS_TYPE_WIN_POS = "2";
    public static final String POS_TYPE_ANDROID_POS = "3";
    public static final String POS_TYPE_IPHONE_POS = "4";
    public static final String POS_TYPE_IPAD_POS = "6";

    // SOFTWARE STATUS
    public static final String STATUS_ACTIVE = "1";
    /**
     * The aliases below copy these values. Constant String fields are inlined by the compiler into
     * every class that reads them, so changing STATUS_ACTIVE or STATUS_INACTIVE needs those
     * classes recompiled too.
     */
    public static final String STATUS_INACTIVE = "7";

    // - User status
    public static final String USER_STATUS_ACTIVE = STATUS_ACTIVE;
    /**
     * Each alias holds exactly the base value, so comparing against USER_STATUS_ACTIVE or
     * STATUS_ACTIVE gives the same result.
     */
    public static final String USER_STATUS_INACTIVE = STATUS_INACTIVE;
    // - Customer status
    public static final String CUSTOMER_STATUS_ACTIVE = STATUS_ACTIVE;
    public static final String CUSTOMER_STATUS_INACTIVE = STATUS_INACTIVE;
    // - Supplier status
    public static final String SUPPLIER_STATUS_ACTIVE = STATUS_ACTIVE;
    public static final String SUPPLIER_STATUS_INACTIVE = STATUS_INACTIVE;
    // - Default status
    public static final String IS_DEFAULT = STATUS_ACTIVE;
    /**
     * IS_DEFAULT borrows STATUS_ACTIVE "1", but IS_NOT_DEFAULT is "0", not STATUS_INACTIVE "7".
     * The pair does not mirror the active and inactive codes.
     */
    public static final String IS_NOT_DEFAULT = "0";

    // - Service package id
    public static final Long SERVICE_PACKAGE_FREE = 1l;
    /**
     * The ids line up with the codes below by their digit: FREE 1L with S01, BASIC 2L with S02,
     * PRO 3L with S03, CHAIN 4L with S04. S00 and U00 have no id here.
     */
    public static final Long SERVICE_PACKAGE_BASIC = 2l;
    public static final Long SERVICE_PACKAGE_PRO = 3l;
    public static final Long SERVICE_PACKAGE_CHAIN = 4l;

    // - Service package code
    public static final String SERVICE_CODE_SETUP = "S00";
    public static final String SERVICE_CODE_UPSELL = "U00";
    public static final String SERVICE_CODE_FREE = "S01";
    public static final String SERVICE_CODE_BASIC = "S02";
    public static final String SERVICE_CODE_PRO = "S03";
    public static final String SERVICE_CODE_CHAIN = "S04";
    // - Date from service package was updated to new structure
    public static final String RELEASE_DATE_LIMIT_NUM_OF_POS = "2014/06/01";
    // - Number of POS
    public static final int DEFAULT_NUM_OF_POS = 3;
    public static final int NUM_OF_POS_FREE = 1;
    public static final int NUM_OF_POS_BASIC = 3;
    public static final int NUM_OF_POS_PRO = 3;
    public static final int NUM_OF_POS_CHAIN = 3;
    // - Number of location
    public static final int DEFAULT_NUM_OF_LOCATION = 1;
    public static final int NUM_OF_LOCATION_FREE = 1;
    public static final int NUM_OF_LOCATION_BASIC = 1;
    public static final int NUM_OF_LOCATION_PRO = 1;
    public static final int NUM_OF_LOCATION_CHAIN = 10000;
    // - Record Status, Activate Status
    public static final String RECORD_ACTIVE = "1";
    /**
     * "3" sits between active "1" and inactive "7", and "9" marks deletion. Code that treats
     * anything but "1" as off therefore also treats "3" as off.
     */
    public static final String RECORD_UNACTIVATE = "3";
    public static final String RECORD_INACTIVE = "7";
    public static final String RECORD_DELETE = "9";
    // - Reset password status
    public static final String RESET_PASSWORD_ACTIVE = "1";
    public static final String RESET_PASSWORD_INACTIVE = "7";
    /**
     * This is an int count, not a status string like the two entries above it.
     */
    public static final int RESET_PASSWORD_VALID_DATE = 1;
    // - User type (admin, user, ...)
    public static final String USER_TYPE_ADMIN = "1";
    public static final String USER_TYPE_USER = "2";
    // - Product unit default
    public static final String PRODUCT_UNIT_DEFAULT = "1";
    public static final String PRODUCT_UNIT_NOT_DEFAULT = "0";

    // - Transaction prefix
    public static final String TRANSACTION_PREFIX_BAN_HANG = "HBL";
    public static final String TRANSACTION_PREFIX_MUA_HANG = "MHX";
    // - Role region
    public static final Long ROLE_NVBH = 1L;     // NVBH	Nhân viên bán hàng
    public static final Long ROLE_NVMH = 2L;    // NVMH	Nhân viên mua hàng
    public static final Long ROLE_NVKH = 3L;    // NVKH	Nhân viên kế hoạch
    public static final Long ROLE_KTCH = 4L;    // KTCH	Kế toán cửa hàng
    public static final Long ROLE_QLCH = 5L;    // QLCH	Quản lý cửa hàng
    public static final Long ROLE_QTHT = 6L;    // QTHT	Quản trị hệ thống
    public static final Long ROLE_QLKH = 7L;    // QLKH	Quản lý kho
    public static final Long ROLE_NVTN = 8L;    // NVTN	Nhân viên thu ngân
    public static final Long ROLE_QLCT = 9L;    // QLCT	Quản lý chuỗi
    public static final Long ROLE_CDCH = 20L;    // CDCH	Chuyển đổi cửa hàng
    //Role CRM_province
    public static final Long ROLE_CRM_QTHT = 10L;    // QTHT	Quản trị hệ thống
    public static final Long ROLE_CRM_TNKD = 11L;    // TNKD	Trưởng nhóm kinh doanh
    public static final Long ROLE_CRM_NVKD = 12L;    // NVKD	Nhân viên kinh doanh
    public static final Long ROLE_CRM_NVHT = 13L;    // NVHT	Nhân viên hỗ trợ
    public static final Long ROLE_CRM_NVMK = 14L;    // NVMK	Nhân viên marketing
    public static final Long ROLE_CRM_NVKT = 15L;    // NVKT	Nhân viên kiểm thử
    public static final Long ROLE_CRM_NVBT = 16L;    // NVBT	Nhân viên biên tập
    public static final Long ROLE_CRM_NVCS = 17L;    // NVCS	Nhân viên cập nhật thông tin cửa hàng
    public static final Long ROLE_CRM_INFO = 18L;    // INFO	Nguồn tin
    public static final Long ROLE_CRM_TNCS = 19L;    // TNCS	Trưởng nhóm chăm sóc

    // System Parameter
    public static final String EZ_PARAM_NAME_SMTP_SERVER = "SP_EZ_SMTP_SERVER";
    public static final String EZ_PARAM_NAME_SMTP_USER = "SP_EZ_SMTP_USER";
    public static final String EZ_PARAM_NAME_SMTP_PASSWORD = "SP_EZ_SMTP_PASSWORD";
    public static final String EZ_PARAM_NAME_SMTP_PORT = "SP_EZ_SMTP_PORT";
    public static final String EZ_PARAM_NAME_FROM_EMAIL = "SP_EZ_FROM_EMAIL";
    public static final String EZ_PARAM_NAME_SUPPORT_EMAIL = "SP_EZ_SUPPORT_EMAIL";

    /**
     * Each SP_ string names a parameter. Fixed values for some of them are the
     * SYSTEM_PARAM_VALUE_* entries further down, with SYSTEM_PARAM_VALUE_YES "1" and _NO "0" for
     * the on/off ones.
     */
    public static final String SYSTEM_PARAM_NAME_MANAGE_MODE = "SP_MANAGE_MODE";

    public static final String SP_REVENUE_MANAGEMENT_REPORT_BY_HAEVA = "SP_REVENUE_MANAGEMENT_REPORT_BY_HAEVA";
    public static final String SYSTEM_PARAM_NAME_ORDER_VERSION_2 = "SP_ORDER_VERSION_2";
    public static final String SYSTEM_PARAM_NAME_REQUIRE_CUSTOMER_CODE = "SP_REQUIRE_CUSTOMER_CODE";
    public static final String SYSTEM_PARAM_NAME_FORMAT_NUMBER = "SP_FORMAT_NUMBER";
    public static final String SYSTEM_PARAM_NAME_INVENTORY_SELL_NEGATIVE = "SP_INVENTORY_SELL_NEGATIVE";
    public static final String SYSTEM_PARAM_NAME_INVENTORY_SELL_REDUCTION = "SP_INVENTORY_SELL_REDUCTION";
    public static final String SYSTEM_PARAM_NAME_INVENTORY_PRODUCT_BALANCE = "SP_INVENTORY_PRODUCT_BALANCE";
    public static final String SYSTEM_PARAM_NAME_INVENTORY_PRODUCT_BALANCE_SUBTRACT_ORDER = "SP_INVENTORY_PRODUCT_BALANCE_SUBTRACT_ORDER";
    public static final String SYSTEM_PARAM_NAME_INVENTORY_PRODUCT_MIN_QTY = "SP_INVENTORY_PRODUCT_MIN_QTY";
    public static final String SYSTEM_PARAM_NAME_INVENTORY_PRODUCT_MAX_QTY = "SP_INVENTORY_PRODUCT_MAX_QTY";
    public static final String SYSTEM_PARAM_NAME_INVENTORY_PRODUCT_WHOLESALE_PRICE = "SP_INVENTORY_PRODUCT_WHOLESALE_PRICE";
    public static final String SYSTEM_PARAM_NAME_INVENTORY_PRODUCT_WHOLESALE_DELETE = "SP_INVENTORY_PRODUCT_WHOLESALE_DELETE";
    public static final String SYSTEM_PARAM_NAME_SALE_VIEW_WHOLESALE_PRICE = "SP_SALE_VIEW_WHOLESALE_PRICE";
    public static final String SYSTEM_PARAM_NAME_STOREKEEPER_VIEW_WHOLESALE_PRICE = "SP_STOREKEEPER_VIEW_WHOLESALE_PRICE";
    public static final String SYSTEM_PARAM_NAME_STOREKEEPER_VIEW_PRICE = "SP_STOREKEEPER_VIEW_PRICE";
    public static final String SYSTEM_PARAM_NAME_STOREKEEPER_EDIT_PRICE = "SP_STOREKEEPER_EDIT_PRICE";
    public static final String SYSTEM_PARAM_NAME_SELL_DEBIT = "SP_SELL_DEBIT";
    public static final String SYSTEM_PARAM_NAME_PRODUCT_BARCODE = "SP_PRODUCT_BARCODE";
    public static final String SYSTEM_PARAM_NAME_PRODUCT_MATERIAL = "SP_PRODUCT_MATERIAL";
    public static final String SYSTEM_PARAM_NAME_EXPORT_PRODUCT_EXCEL = "SP_EXPORT_PRODUCT_EXCEL";
    public static final String SP_STOREKEEPER_CONFIRM_TRANSACTION = "SP_STOREKEEPER_CONFIRM_TRANSACTION";
    public static final String SYSTEM_PARAM_NAME_INVENTORY_MATERIAL_BALANCE = "SP_INVENTORY_MATERIAL_BALANCE";
    public static final String SYSTEM_PARAM_NAME_CUSTOMER_CARD_NUMBER = "SP_CUSTOMER_CARD_NUMBER";
    public static final String SYSTEM_PARAM_NAME_CUSTOMER_PREPAID_CARD = "SP_CUSTOMER_PREPAID_CARD";
    public static final String SYSTEM_PARAM_NAME_CUSTOMER_PREPAID_CARD_PIN_CODE = "SP_CUSTOMER_PREPAID_CARD_PIN_CODE";
    public static final String SYSTEM_PARAM_NAME_START_SESSION = "SP_START_SESSION";
    public static final String SYSTEM_PARAM_NAME_SELL_RETURN = "SP_SELL_RETURN";
    public static final String SYSTEM_PARAM_NAME_SELL_WHOLESALE = "SP_SELL_WHOLESALE";
    public static final String SYSTEM_PARAM_NAME_LOYALTY_BY_EZTOKEN = "SP_LOYALTY_BY_EZTOKEN";
    public static final String SYSTEM_PARAM_NAME_LOYALTY_TOKEN_STRING = "SP_LOYALTY_TOKEN_STRING";
    public static final String SYSTEM_PARAM_NAME_LOYALTY_ACCOUNT_ID = "SP_LOYALTY_ACCOUNT_ID";
    public static final String SYSTEM_PARAM_NAME_SELL_VAT_OPTION = "SP_SELL_VAT_OPTION";
    public static final String SYSTEM_PARAM_NAME_SELL_VAT_VALUE = "SP_SELL_VAT_VALUE";
    public static final String SYSTEM_PARAM_NAME_SELL_MODE = "SP_SELL_MODE";
    public static final String SYSTEM_PARAM_NAME_SELL_INVOICE_TYPE = "SP_SELL_INVOICE_TYPE";
    public static final String SYSTEM_PARAM_NAME_SELL_PRINT_INVOICE = "SP_SELL_PRINT_INVOICE";
    public static final String SYSTEM_PARAM_NAME_SELL_PRINT_CONFIRM = "SP_SELL_PRINT_CONFIRM";
    public static final String SYSTEM_PARAM_NAME_SELL_PAPER_SIZE = "SP_SELL_PAPER_SIZE";
    public static final String SYSTEM_PARAM_NAME_SELL_PRINT_NUMBER = "SP_SELL_PRINT_NUMBER";
    public static final String SYSTEM_PARAM_NAME_KITCHEN_PRINT_NUMBER = "SP_KITCHEN_PRINT_NUMBER";
    public static final String SYSTEM_PARAM_NAME_INVENTORY_PRINT_INVOICE = "SP_INVENTORY_PRINT_INVOICE";
    public static final String SYSTEM_PARAM_NAME_SELL_RECEIPT_TITLE = "SP_SELL_RECEIPT_TITLE";
    public static final String SYSTEM_PARAM_NAME_SELL_RECEIPT_FOOTER = "SP_SELL_RECEIPT_FOOTER";
    public static final String SYSTEM_PARAM_NAME_CURRENCY_UNIT = "SP_CURRENCY_UNIT";
    public static final String SYSTEM_PARAM_NAME_BANK_BIN = "SP_BANK_BIN";
    public static final String SYSTEM_PARAM_NAME_BANK_NAME = "SP_BANK_NAME";
    public static final String SYSTEM_PARAM_NAME_BANK_ACCOUNT_NAME = "SP_BANK_ACCOUNT_NAME";
    public static final String SYSTEM_PARAM_NAME_BANK_ACCOUNT_NUMBER = "SP_BANK_ACCOUNT_NUMBER";
    public static final String SYSTEM_PARAM_NAME_QR_TEMPLATE = "SP_QR_TEMPLATE";
    public static final String SYSTEM_PARAM_NAME_QR_PAYMENT_CONTENT = "SP_QR_PAYMENT_CONTENT";
    public static final String SYSTEM_PARAM_NAME_QR_PAYMENT_CONTENT_WITH_ID = "SP_QR_PAYMENT_CONTENT_WITH_ID";
    public static final String SYSTEM_PARAM_NAME_QR_PAYMENT_CONTENT_WITH_DATE= "SP_QR_PAYMENT_CONTENT_WITH_DATE";
    public static final String SYSTEM_PARAM_NAME_PRINT_PAYING_INVOICE = "SP_PRINT_PAYING_INVOICE";
    public static final String SYSTEM_PARAM_NAME_SELL_STOCK_OUT_TITLE = "SP_SELL_STOCK_OUT_TITLE";
    public static final String SYSTEM_PARAM_NAME_SELL_EDIT_PRICE = "SP_SELL_EDIT_PRICE";
    public static final String SYSTEM_PARAM_NAME_SELL_EDIT_NOTE = "SP_SELL_EDIT_NOTE";
    /**
     * These two names lack the SP_ prefix their neighbours use, so a search for SP_ misses them.
     */
    public static final String SYSTEM_PARAM_NAME_CUSTOMER_LOAN_LIMIT = "CUSTOMER_LOAN_LIMIT";
    public static final String SYSTEM_PARAM_NAME_CUSTOMER_LOAN_LIMIT_AMOUNT = "CUSTOMER_LOAN_LIMIT_AMOUNT";
    public static final String SYSTEM_PARAM_NAME_PRINT_INVOICE_BARCODE = "SP_PRINT_INVOICE_BARCODE";
    public static final String SYSTEM_PARAM_NAME_ORDER_RECEIPT_TITLE = "SP_ORDER_RECEIPT_TITLE";
    public static final String SYSTEM_PARAM_NAME_PRINT_CUSTOMER_LOAN = "SP_PRINT_CUSTOMER_LOAN";
    public static final String SYSTEM_PARAM_NAME_SYNCHRONIZE_ORDER_BETWEEN_POS = "SP_SYNCHRONIZE_ORDER_BETWEEN_POS";
    public static final String SYSTEM_PARAM_NAME_SALE_VIEW_INVOICE = "SP_SALE_VIEW_INVOICE";
    public static final String SYSTEM_PARAM_NAME_SALE_VIEW_OTHER_ORDER = "SP_SALE_VIEW_OTHER_ORDER";
    public static final String SYSTEM_PARAM_NAME_SALE_VIEW_ORDER = "SP_SALE_VIEW_ORDER";
    public static final String SYSTEM_PARAM_NAME_SALE_VIEW_OTHER_INVOICE = "SP_SALE_VIEW_OTHER_INVOICE";
    public static final String SYSTEM_PARAM_NAME_SALE_EDIT_PRODUCT = "SP_SALE_EDIT_PRODUCT";
    public static final String SYSTEM_PARAM_NAME_PIPELINE_SETTING = "SP_PIPELINE_SETTING";
    public static final String SYSTEM_PARAM_NAME_PIPELINE_TOKEN_KEY = "SP_PIPELINE_TOKEN_KEY";
    public static final String SYSTEM_PARAM_NAME_PIPELINE_SERVICE_URL = "SP_PIPELINE_SERVICE_URL";
    public static final String SYSTEM_PARAM_NAME_SURCHARGE_INVOICE = "SP_SURCHARGE_INVOICE";
    public static final String SYSTEM_PARAM_NAME_INVENTORY_MODE = "SP_INVENTORY_MODE";
    public static final String SYSTEM_PARAM_NAME_INVENTORY_PAPER_SIZE = "SP_INVENTORY_PAPER_SIZE";
    public static final String SYSTEM_PARAM_NAME_INVENTORY_PRINT_NUMBER = "SP_INVENTORY_PRINT_NUMBER";
    public static final String SYSTEM_PARAM_NAME_EMAIL_MARKETING_APPROVAL = "SP_EMAIL_MARKETING_APPROVAL";
    public static final String SYSTEM_PARAM_NAME_SELL_DELETE_PAYING_INVOICE = "SP_SELL_DELETE_PAYING_INVOICE";
    public static final String SYSTEM_PARAM_NAME_SELL_DELETE_PAYING_INVOICE_REQUIRE_PASSWORD = "SP_SELL_DELETE_PAYING_INVOICE_REQUIRE_PASSWORD";
    public static final String SYSTEM_PARAM_NAME_SELL_DELETE_PAYING_INVOICE_PASSWORD = "SP_SELL_DELETE_PAYING_INVOICE_PASSWORD";
    public static final String SYSTEM_PARAM_NAME_SELL_DELETE_ORDER = "SP_SELL_DELETE_ORDER";
    public static final String SYSTEM_PARAM_NAME_SELL_DELETE_ORDER_AFTER_ORDER_KITCHEN = "SP_SELL_DELETE_ORDER_AFTER_ORDER_KITCHEN";
    public static final String SYSTEM_PARAM_NAME_SELL_DELETE_ORDER_REQUIRE_PASSWORD = "SP_SELL_DELETE_ORDER_REQUIRE_PASSWORD";
    public static final String SYSTEM_PARAM_NAME_SELL_DELETE_ORDER_PASSWORD = "SP_SELL_DELETE_ORDER_PASSWORD";
    public static final String SYSTEM_PARAM_NAME_SELL_DELETE_ORDER_TIME = "SP_SELL_DELETE_ORDER_TIME";
    public static final String SYSTEM_PARAM_NAME_SALE_CONFIRM_ORDER = "SP_SALE_CONFIRM_ORDER";
    public static final String SYSTEM_PARAM_NAME_PAYMENT_BY_BANK = "SP_PAYMENT_BY_BANK";
    public static final String SYSTEM_PARAM_NAME_PAYMENT_BY_PREPAID = "SP_PAYMENT_BY_PREPAID";
    public static final String SYSTEM_PARAM_NAME_SMTP_SERVER = "SP_SMTP_SERVER";
    public static final String SYSTEM_PARAM_NAME_SMTP_USER = "SP_SMTP_USER";
    public static final String SYSTEM_PARAM_NAME_SMTP_PASSWORD = "SP_SMTP_PASSWORD";
    public static final String SYSTEM_PARAM_NAME_SMTP_PORT = "SP_SMTP_PORT";
    public static final String SYSTEM_PARAM_NAME_PRINT_KITCHEN ="SP_PRINT_KITCHEN";
    /**
     * SYSTEM_PARAM_NAME_MANAGER_CUSTOMER holds "SP_VIEW_CUSTOMER", so the constant's name and its
     * string differ.
     */
    public static final String SYSTEM_PARAM_NAME_MANAGER_CUSTOMER = "SP_VIEW_CUSTOMER";
    public static final String SYSTEM_PARAM_NAME_MANAGER_EXPORT_CUSTOMER = "SP_MANAGER_EXPORT_CUSTOMER";
    public static final String SYSTEM_PARAM_NAME_SP_COLLECT_DEBIT_NO_INVOICE  = "SP_COLLECT_DEBIT_NO_INVOICE";
    /**
     * The NO and YES values "0" and "1" equal SYSTEM_PARAM_VALUE_NO and _YES, so either pair reads
     * the same stored value.
     */
    public static final String SYSTEM_PARAM_VALUE_SP_COLLECT_DEBIT_NO_INVOICE_NO  = "0";
    public static final String SYSTEM_PARAM_VALUE_SP_COLLECT_DEBIT_NO_INVOICE_YES  = "1";

    public static final String SYSTEM_PARAM_VALUE_MANAGE_MODE_SIMPLE = "0";
    public static final String SYSTEM_PARAM_VALUE_MANAGE_MODE_PRO = "1";
    /**
     * "vi" and "en" are ISO 639-1 language codes and can be passed to Locale.forLanguageTag.
     */
    public static final String SYSTEM_PARAM_VALUE_FORMAT_NUMBER_VI = "vi";
    public static final String SYSTEM_PARAM_VALUE_FORMAT_NUMBER_EN = "en";
    public static final String SYSTEM_PARAM_VALUE_SELL_MODE_NORMAL = "1";
    public static final String SYSTEM_PARAM_VALUE_SELL_MODE_QUICK = "2";
    /**
     * Paper size codes do not follow physical size: 80 is "1", A4 is "2", 57 is "3", A5 is "4" and
     * vertical A5 is "5".
     */
    public static final String SYSTEM_PARAM_VALUE_PAPER_SIZE_80 = "1";
    public static final String SYSTEM_PARAM_VALUE_PAPER_SIZE_A4 = "2";
    public static final String SYSTEM_PARAM_VALUE_PAPER_SIZE_57 = "3";
    public static final String SYSTEM_PARAM_VALUE_PAPER_SIZE_A5 = "4";
    public static final String SYSTEM_PARAM_VALUE_PAPER_SIZE_A5_VERTICAL = "5";

    /**
     * Despite the NAME in their identifiers, these hold values for SP_CURRENCY_UNIT. Each is a
     * three-letter ISO 4217 code, usable with java.util.Currency.getInstance.
     */
    public static final String SYSTEM_PARAM_NAME_CURRENCY_UNIT_VND = "VND";
    public static final String SYSTEM_PARAM_NAME_CURRENCY_UNIT_USD = "USD";
    public static final String SYSTEM_PARAM_NAME_CURRENCY_UNIT_AUD = "AUD";
    public static final String SYSTEM_PARAM_NAME_CURRENCY_UNIT_EUR = "EUR";
    public static final String SYSTEM_PARAM_NAME_CURRENCY_UNIT_GBP = "GBP";
    public static final String SYSTEM_PARAM_NAME_CURRENCY_UNIT_NGN = "NGN";
    public static final String SYSTEM_PARAM_NAME_CURRENCY_UNIT_ISK = "ISK";
    public static final String SYSTEM_PARAM_NAME_CURRENCY_UNIT_ZAR = "ZAR";
    public static final String SYSTEM_PARAM_NAME_CURRENCY_UNIT_MZN = "MZN";
    public static final String SYSTEM_PARAM_NAME_CURRENCY_UNIT_LAK = "LAK";
    public static final String SYSTEM_PARAM_VALUE_SELL_INVOICE_TYPE_POS = "1";
    public static final String SYSTEM_PARAM_VALUE_SELL_INVOICE_TYPE_INVENTORY = "2";
    public static final String SP_USE_EXCHANGE_RATE  = "SP_USE_EXCHANGE_RATE";                                        // Tính năng chuyển đổi ngoại tệ
    public static final String PRINT_VIA_LAN_PLAIN_PROTOCOL = "SP_PRINT_VIA_LAN_PLAIN_PROTOCOL";
    // System Parameter value
    public static final String SYSTEM_PARAM_VALUE_YES = "1";
    public static final String SYSTEM_PARAM_VALUE_NO = "0";

    public static final String STORE_TYPE_KHO_NHAP = "10";
    /**
     * "01" keeps its leading zero. As a String it differs from "1", but Integer.parseInt turns it
     * into 1, so store types must be compared as strings to keep "10", "01" and "11" apart.
     */
    public static final String STORE_TYPE_KHO_XUAT = "01";
    public static final String STORE_TYPE_KHO_NHAP_XUAT = "11";
    // NotificationParameter
    public static final String NOTIFICATION_PARAM_NAME_INVOICE_CHANGE = "NP_SEND_INVOICE_CHANGE";
    public static final String BALANCE_STATUS_TODAY = "1";
    public static final String BALANCE_STATUS_PAST = "2";
    // product
    public static final String PRODUCT_TYPE_PRODUCT = "1";
    /**
     * The product types run "1" to "5". PRODUCT_OBJECT_TYPE_SERVICE "6" is a different code from
     * PRODUCT_TYPE_SERVICE "3", so the two cannot be swapped.
     */
    public static final String PRODUCT_TYPE_PACKAGE = "2";
    public static final String PRODUCT_TYPE_SERVICE = "3";
    public static final String PRODUCT_TYPE_SUBSCRIBER = "4";
    public static final String PRODUCT_TYPE_MATERIAL = "5";
    public static final String PRODUCT_OBJECT_TYPE_SERVICE = "6";

    public static final String FAVOURITE_TYPE_MERCHANT = "1";
    public static final String FAVOURITE_TYPE_CUSTOMER = "2";
    public static final String FAVOURITE_ITEM_TYPE_PRODUCT_CATEGORY = "1";
    public static final String FAVOURITE_ITEM_TYPE_PRODUCT = "2";
    public static final String FAVOURITE_ITEM_TYPE_SERVICE = "3";
    public static final String FAVOURITE_ITEM_TYPE_DISCOUNT = "4";

    /**
     * Contact types and contact list types share "1" to "3"; only the list set adds "4" for all.
     */
    public static final String CONTACT_TYPE_CUSTOMER = "1";
    public static final String CONTACT_TYPE_CUSTOMER_CONTACT = "2";
    public static final String CONTACT_TYPE_PROSPECT = "3";
    public static final String CONTACT_LIST_TYPE_CUSTOMER = "1";
    public static final String CONTACT_LIST_TYPE_CUSTOMER_CONTACT = "2";
    public static final String CONTACT_LIST_TYPE_PROSPECT = "3";
    public static final String CONTACT_LIST_TYPE_ALL = "4";

    /**
     * The function types start at "0", and the group codes below start at "1".
     */
    public static final String FUNCTION_TYPE_COMMON = "0";
    public static final String FUNCTION_TYPE_MANAGEMENT = "1";
    public static final String FUNCTION_TYPE_ADDNEW = "2";
    public static final String FUNCTION_TYPE_VIEW = "3";
    public static final String GROUP_CODE_LOCATION = "1";

    public static final String GROUP_CODE_MANAGEMENT = "2";

    public static final String GROUP_CODE_ACCOUNT = "3";
    /**
     * From here on, the digit inside each account constant's name matches its value, as
     * ACCOUNT_STATUS_5_EXPIRED holds "5".
     */
    public static final String ACCOUNT_BETA_ACTIVE = "1";
    public static final String ACCOUNT_STATUS_1_ACTIVE = "1";
    public static final String ACCOUNT_STATUS_3_REGISTER = "3";
    public static final String ACCOUNT_STATUS_4_NOTIFY = "4";
    public static final String ACCOUNT_STATUS_5_EXPIRED = "5";
    public static final String ACCOUNT_STATUS_7_INACTIVE = "7";
    public static final String ACCOUNT_STATUS_9_DELETE = "9";

    public static final String ACCOUNT_USE_STATUS_0_TRIAL = "0";
    public static final String ACCOUNT_USE_STATUS_1_OFFICIAL = "1";
    public static final String ACCOUNT_USE_STATUS_2_SUSPEND = "2";
    public static final String ACCOUNT_USE_STATUS_3_RETURN = "3";

    /**
     * This is the one exception: the name carries 0 but the value is "1", the same as
     * EXPIRE_STATUS_ACTIVE.
     */
    public static final String ACCOUNT_EXPIRE_STATUS_0_ACTIVE = "1";
    public static final String ACCOUNT_EXPIRE_STATUS_5_NOTIFY = "5";
    public static final String ACCOUNT_EXPIRE_STATUS_7_EXPIRE = "7";

    public static final String ACCOUNT_MIGRATE_STATUS_1_REQUEST = "1";
    public static final String ACCOUNT_MIGRATE_STATUS_2_CONFIRM = "2";
    public static final String ACCOUNT_MIGRATE_STATUS_3_REJECT = "3";

    public static final String ACCOUNT_SETUP_STATUS_0_ON_BOARDING = "0";
    public static final String ACCOUNT_SETUP_STATUS_1_ESTABLISHED = "1";

    public static final String ACCOUNT_SUCCESS_STATUS_0_NO = "0";
    public static final String ACCOUNT_SUCCESS_STATUS_1_YES = "1";

    public static final String ACCOUNT_LEAD_STATUS_1_OPEN = "1";
    public static final String ACCOUNT_LEAD_STATUS_2_CONTACTED = "2";
    public static final String ACCOUNT_LEAD_STATUS_3_QUALIFIED = "3";
    public static final String ACCOUNT_LEAD_STATUS_4_UNQUALIFIED = "4";

    public static final String ACCOUNT_HOLD_STATUS_NA = "0"; // Khong yeu cau ;dung
    public static final String ACCOUNT_HOLD_STATUS_1_REQUEST = "1";
    public static final String ACCOUNT_HOLD_STATUS_2_HOLD = "2";

    /**
     * The eight quit reasons are bare digits "1" to "8" with no labels here.
     */
    public static final String ACCOUNT_QUIT_REASON_1 = "1";
    public static final String ACCOUNT_QUIT_REASON_2 = "2";
    public static final String ACCOUNT_QUIT_REASON_3 = "3";
    public static final String ACCOUNT_QUIT_REASON_4 = "4";
    public static final String ACCOUNT_QUIT_REASON_5 = "5";
    public static final String ACCOUNT_QUIT_REASON_6 = "6";
    public static final String ACCOUNT_QUIT_REASON_7 = "7";
    public static final String ACCOUNT_QUIT_REASON_8 = "8";

    /**
     * The CS states run "1" to "7" without gaps.
     */
    public static final String ACCOUNT_CS_STATUS_1_WAITING_SETUP = "1";
    public static final String ACCOUNT_CS_STATUS_2_SETUP = "2";
    public static final String ACCOUNT_CS_STATUS_3_MONITOR = "3";
    public static final String ACCOUNT_CS_STATUS_4_NOMINATION = "4";
    public static final String ACCOUNT_CS_STATUS_5_STABILITY = "5";
    public static final String ACCOUNT_CS_STATUS_6_WARNING = "6";
    public static final String ACCOUNT_CS_STATUS_7_DISHEARTENED = "7";

    public static final String ACCOUNT_PAYMENT_PERIOD_1_MONTH = "1";
    public static final String ACCOUNT_PAYMENT_PERIOD_2_YEAR = "2";
    public static final String ACCOUNT_PAYMENT_PERIOD_3_FULL = "3";

    // COMMON_CODE
    public static final String CODE_TYPE_UNIT = "UNIT";               // Đơn vị tính
    public static final String CODE_TYPE_TIME = "TIME";               // Đơn vị thời gian

    // UNIT TYPE
    public static final String UNIT_TYPE_PRODUCT = "1";
    public static final String UNIT_TYPE_TIME = "2";

    // VALUE OF UNIT TYPE
    public static final Long TIME_UNIT_YEAR = 1l;
    public static final Long TIME_UNIT_QUARTER = 2l;
    public static final Long TIME_UNIT_MONTH = 3l;
    public static final Long TIME_UNIT_WEEK = 4l;
    public static final Long TIME_UNIT_DAY = 5l;
    public static final Long TIME_UNIT_HOUR = 6l;
    public static final Long TIME_UNIT_MINUTE = 7l;
    public static final Long TIME_UNIT_SECOND = 8l;

    //test
    public static final Long LOCATION_ID_10001 = 1l;
    public static final Long ACCOUNT_ID_10001 = 1l;
    public static final Long KIOSK_USER_ID_10001 = 1908l;
    /**
     * The account number is the String "10001", while the matching ids in this block are Long
     * values.
     */
    public static final String ACCOUNT_NO_10001 = "10001";
    public static final String USER_ADMIN_10001 = "admin";
    public static final Long COUNTRY_ID_VIETNAM = 1L;
    /**
     * COUNTRY_ID_ABOARD and STATE_ID_ABOARD are both 1000L, outside the Long cache of -128 to 127.
     * Two separately boxed 1000 values may fail ==, so compare with equals; the same applies to
     * KIOSK_USER_ID_10001's 1908L.
     */
    public static final Long COUNTRY_ID_ABOARD = 1000L;
    public static final Long STATE_ID_HN = 1L;
    public static final Long STATE_ID_SG = 2L;
    /**
     * State ids are not contiguous, ranging from 1 to 57 with gaps, so they cannot be used as
     * array positions.
     */
    public static final Long STATE_ID_HP = 28L;
    public static final Long STATE_ID_DN = 17L;
    public static final Long STATE_ID_TTH = 57L;
    public static final Long STATE_ID_QN = 47L;
    public static final Long STATE_ID_CT = 16L;
    public static final Long STATE_ID_KH = 32L;
    public static final Long STATE_ID_DL = 18L;
    public static final Long STATE_ID_LD = 38L;
    public static final Long STATE_ID_ABOARD = 1000L;
    public static final Long CUSTOMER_CATEGORY_DEFAULT_10001 = 1L;

    public static final String IS_CUSTOMER_STATE = "0";
    public static final String IS_LEAD_STATE = "1";
    public static final String IS_PROJECT_STATE = "2";

    // Request reset data
    public static final String RESET_DATA_REQUEST_SENT = "1";
    public static final String RESET_DATA_RESET_CODE_SENT = "2";
    public static final String RESET_DATA_COMPLETED = "7";
    public static final String RESET_DATA_AT_BO = "BO";
    public static final int RESET_DATA_VALID_DATE = 1;

    // DISP STATUS FOR admin_disp_plan
    public static final String DISP_STATUS_TASK_COMPLATE = "3";

    // ActiveCode
    public static final String ACTIVE_CODE_STATUS_0_WAIT = "0";
    /**
     * The code states are "0", "1" and "7". ACTIVE_CODE_VALID_DATE is an int count of 7, not a
     * state.
     */
    public static final String ACTIVE_CODE_STATUS_1_ACTIVE = "1";
    public static final String ACTIVE_CODE_STATUS_7_INVALID = "7";
    public static final int ACTIVE_CODE_VALID_DATE = 7;

    //SMS brandname

    public static final Long HA_NOI_CITY = 1l;
    public static final Long HO_CHI_MINH_CITY = 2l;

    public static final String SMS_TYPE_1_MARKETING = "1";
    public static final String SMS_TYPE_2_REPORTING = "2";

    /**
     * SMS states skip "2". "7" here means cancel, while SMS_SENT_STATUS_7_WAIT below gives "7"
     * another meaning, so the two groups must not be mixed.
     */
    public static final String SMS_STATUS_1_CONFIRMING = "1";
    public static final String SMS_STATUS_3_CONFIRMED = "3";
    public static final String SMS_STATUS_4_SENDING = "4";
    public static final String SMS_STATUS_5_DELIVERY = "5";
    public static final String SMS_STATUS_6_WAITING = "6";
    public static final String SMS_STATUS_7_CANCEL = "7";


    public static final String SMS_SENT_TYPE_0_NA = "0";
    public static final String SMS_SENT_TYPE_1_CUSTOMER = "1";
    public static final String SMS_SENT_TYPE_2_CONTACT = "2";

    public static final String SMS_SENT_STATUS_1_SENT = "1";
    public static final String SMS_SENT_STATUS_3_ERROR = "3";
    public static final String SMS_SENT_STATUS_4_SENDING = "4";
    public static final String SMS_SENT_STATUS_5_RECEIVED = "5";
    public static final String SMS_SENT_STATUS_7_WAIT = "7";

    public static final String OLYMPIA_IS_CUSTOMER = "1";
    public static final String OLYMPIA_IS_EMPLOYEE = "2";
    public static final String INVITE_STATUS_1_SENT = "1";
    public static final String INVITE_STATUS_2_REGISTERED = "2";
    public static final String INVITE_STATUS_3_ACTIVATED = "3";
    public static final String INVITE_STATUS_4_OFFICIAL = "4";

    // Barcode start

    public static final String SYSTEM_PARAM_NAME_HEIGHT_MARGIN_BARCODE_FORMAT_TYPE_A5 = "SP_HEIGHT_MARGIN_BARCODE_FORMAT_TYPE_A5";
    /**
     * Every SYSTEM_PARAM_VALUE_ in this barcode block is a digit String such as "25" or "57". Run
     * Integer.parseInt before any arithmetic; concatenating "25" with "57" gives "2557", not 82.
     */
    public static final String SYSTEM_PARAM_VALUE_HEIGHT_MARGIN_BARCODE_FORMAT_TYPE_A5 = "25";
    public static final String SYSTEM_PARAM_NAME_HEIGHT_BARCODE_FORMAT_TYPE_A5 = "SP_HEIGHT_BARCODE_FORMAT_TYPE_A5";
    public static final String SYSTEM_PARAM_VALUE_HEIGHT_BARCODE_FORMAT_TYPE_A5 = "57";

    public static final String SYSTEM_PARAM_NAME_HEIGHT_MARGIN_BARCODE_FORMAT_TYPE_A4 = "SP_HEIGHT_MARGIN_BARCODE_FORMAT_TYPE_A4";
    public static final String SYSTEM_PARAM_VALUE_HEIGHT_MARGIN_BARCODE_FORMAT_TYPE_A4 = "33";
    public static final String SYSTEM_PARAM_NAME_HEIGHT_BARCODE_FORMAT_TYPE_A4 = "SP_HEIGHT_BARCODE_FORMAT_TYPE_A4";
    public static final String SYSTEM_PARAM_VALUE_HEIGHT_BARCODE_FORMAT_TYPE_A4 = "60";

    public static final String SYSTEM_PARAM_NAME_HEIGHT_MARGIN_BARCODE_FORMAT_TYPE_A4_100_CN = "SP_HEIGHT_MARGIN_BARCODE_FORMAT_TYPE_A4_100_CN";
    public static final String SYSTEM_PARAM_VALUE_HEIGHT_MARGIN_BARCODE_FORMAT_TYPE_A4_100_CN = "25";
    public static final String SYSTEM_PARAM_NAME_HEIGHT_BARCODE_FORMAT_TYPE_A4_100_CN = "SP_HEIGHT_BARCODE_FORMAT_TYPE_A4_100_CN";
    public static final String SYSTEM_PARAM_VALUE_HEIGHT_BARCODE_FORMAT_TYPE_A4_100_CN = "40";

    public static final String SYSTEM_PARAM_NAME_HEIGHT_MARGIN_BARCODE_FORMAT_TYPE_A4_100_CP = "SP_HEIGHT_MARGIN_BARCODE_FORMAT_TYPE_A4_100_CP";
    public static final String SYSTEM_PARAM_VALUE_HEIGHT_MARGIN_BARCODE_FORMAT_TYPE_A4_100_CP = "25";
    public static final String SYSTEM_PARAM_NAME_HEIGHT_BARCODE_FORMAT_TYPE_A4_100_CP = "SP_HEIGHT_BARCODE_FORMAT_TYPE_A4_100_CP";
    public static final String SYSTEM_PARAM_VALUE_HEIGHT_BARCODE_FORMAT_TYPE_A4_100_CP = "40";

    public static final String SYSTEM_PARAM_NAME_HEIGHT_MARGIN_BARCODE_FORMAT_TYPE_A4_180_CN = "SP_HEIGHT_MARGIN_BARCODE_FORMAT_TYPE_A4_180_CN";
    public static final String SYSTEM_PARAM_VALUE_HEIGHT_MARGIN_BARCODE_FORMAT_TYPE_A4_180_CN = "42";
    public static final String SYSTEM_PARAM_NAME_HEIGHT_BARCODE_FORMAT_TYPE_A4_180_CN = "SP_HEIGHT_BARCODE_FORMAT_TYPE_A4_180_CN";
    public static final String SYSTEM_PARAM_VALUE_HEIGHT_BARCODE_FORMAT_TYPE_A4_180_CN = "42";

    public static final String SYSTEM_PARAM_NAME_HEIGHT_MARGIN_BARCODE_FORMAT_TYPE_A4_180_CP = "SP_HEIGHT_MARGIN_BARCODE_FORMAT_TYPE_A4_180_CP";
    /**
     * In both A4_180 layouts the margin and the height are each "42".
     */
    public static final String SYSTEM_PARAM_VALUE_HEIGHT_MARGIN_BARCODE_FORMAT_TYPE_A4_180_CP = "42";
    public static final String SYSTEM_PARAM_NAME_HEIGHT_BARCODE_FORMAT_TYPE_A4_180_CP = "SP_HEIGHT_BARCODE_FORMAT_TYPE_A4_180_CP";
    public static final String SYSTEM_PARAM_VALUE_HEIGHT_BARCODE_FORMAT_TYPE_A4_180_CP = "42";

    public static final String SYSTEM_PARAM_BARCODE_PRINT_TYPE = "SP_BARCODE_PRINT_TYPE";
    public static final String SYSTEM_PARAM_BARCODE_TYPE = "SP_BARCODE_TYPE";
    public static final String SYSTEM_PARAM_BARCODE_SIZE = "SP_BARCODE_SIZE";
    public static final String SYSTEM_PARAM_BARCODE_NAME_PRODUCT_SIZE = "SP_BARCODE_NAME_PRODUCT_SIZE";
    public static final String SYSTEM_PARAM_BARCODE_PRICE_PRODUCT_SIZE = "SP_BARCODE_PRICE_PRODUCT_SIZE";
    public static final String SYSTEM_PARAM_BARCODE_BARCODE_HEIGHT = "SP_BARCODE_BARCODE_HEIGHT";
    /**
     * The constant holds "SP_BARCODE_BARCODE_LINE_WIDTH", with BARCODE twice, unlike its name.
     */
    public static final String SYSTEM_PARAM_BARCODE_LINE_WIDTH = "SP_BARCODE_BARCODE_LINE_WIDTH";
    public static final String SYSTEM_PARAM_BARCODE_HOTLINE_COMPANY_SIZE = "SP_BARCODE_HOTLINE_COMPANY_SIZE";
    // Barcode end

    public static final String ACTION_LOG_TYPE_INSERT = "INSERT";
    public static final String ACTION_LOG_TYPE_UPDATE = "UPDATE";
    public static final String ACTION_LOG_TYPE_DELETE = "DELETE";
    public static final String ACTION_LOG_TYPE_CANCEL = "CANCEL";
    public static final String ACTION_LOG_TYPE_KITCHEN = "KITCHEN"; // order bằng bếp chế biến
    public static final String ACTION_LOG_TYPE_ORDERBILL = "ORDERBILL"; // order không cần bếp chế biến
    public static final String ACTION_LOG_TYPE_BILL = "BILL"; // tính tiền/khóa bill
    public static final String ACTION_LOG_TYPE_CUSTOMER = "CUSTOMER";
    public static final String ACTION_LOG_TYPE_DISCOUNT = "DISCOUNT";
    public static final String ACTION_LOG_TYPE_PRICE = "PRICE";
    public static final String ACTION_LOG_MERGE_TABLE = "MERGETABLE";
    public static final String ACTION_LOG_CHANGE_TABLE = "CHANGETABLE";
    public static final String ACTION_LOG_SPLIT_BILL = "SPLITBILL";

    // Object type
    public static final String OBJECT_TYPE_ORDER_DETAIL = "OrderDetail";
    /**
     * OBJECT_TYPE_ORDER and PARENT_TYPE_ORDER both hold "Order", so a stored "Order" does not show
     * which role it was written for.
     */
    public static final String OBJECT_TYPE_ORDER = "Order";

    // Parent type
    public static final String PARENT_TYPE_ORDER = "Order";

    // Field type
    public static final String FIELD_TYPE_QUANTITY = "Quantity";
    /**
     * These are mixed-case names; String.equals is case-sensitive, so "quantity" does not match.
     */
    public static final String FIELD_TYPE_DISCOUNT = "Discount";
    public static final String FIELD_TYPE_PRICE = "Price";
    public static final String FIELD_TYPE_PRODUCT = "Product";
    public static final String FIELD_TYPE_PRODUCT_UNIT = "ProductUnit";
    public static final String FIELD_TYPE_STATUS = "Status";
    public static final String FIELD_TYPE_SURCHARGE = "Surcharge";

    // Customer key
    public static final String CUSTOMER_KEY_CONTACT_IS_TRUE = "1";
    public static final String CUSTOMER_KEY_CONTACT_NOT_TRUE = "0";
    // - Demo location type
    public static final String DEMO_LOCATION_TYPE_RESTAURANT = "1";
    /**
     * These demo types are Strings "1" to "4" and are unrelated to the Long LOCATION_TYPE_* ids.
     */
    public static final String DEMO_LOCATION_TYPE_CAFE = "2";
    public static final String DEMO_LOCATION_TYPE_FASHION = "3";
    public static final String DEMO_LOCATION_TYPE_MINIMART = "4";

    /**
     * The GROUP_BY and ORDER_BY pairs both use "1" and "2", so the value only has meaning next to
     * the constant it is compared with.
     */
    public static final String GROUP_BY_PRODUCT = "1";
    public static final String GROUP_BY_CATEGORY = "2";
    public static final String ORDER_BY_NAME = "1";
    public static final String ORDER_BY_BALANCE = "2";

    //  Order tax
    public static final String TAX_EXCLUSIVE = "0";
    /**
     * Exclusive is "0" and inclusive "1"; a missing value matches neither.
     */
    public static final String TAX_INCLUSIVE = "1";

    // StrStatus
    public static final String STR_STATUS_APPLY_ALL_PRODUCT = "1";
    public static final String STR_STATUS_UN_APPLY_ALL_PRODUCT = "0";

    // StatusTaxes
    public static final String STR_STATUS_ALL_NO_APPLY_PRO_TAX = "0";
    public static final String STR_STATUS_ALL_YES_APPLY_PRO_TAX = "1";

    // Log - action
    public static final String LOG_ACTION_INSERT = "INSERT";
    /**
     * INSERT, UPDATE and DELETE equal the ACTION_LOG_TYPE_ values of the same words, so a logged
     * value matches either set.
     */
    public static final String LOG_ACTION_UPDATE = "UPDATE";
    public static final String LOG_ACTION_DELETE = "DELETE";
    public static final String LOG_ACTION_PAYMENT = "PAYMENT";
    public static final String LOG_ACTION_CONFIRM = "CONFIRM";

    // Log - action type
    public static final String ACTION_TYPE_INVOICE = "Invoice";

    // Action insert invoice
    public static final String ACTION_INSERT_INVOICE = "insert";
    /**
     * These lower-case strings differ from the upper-case log actions above under equals.
     */
    public static final String ACTION_UPDATE_INVOICE = "update";
    public static final String ACTION_DELETE_INVOICE = "delete";

    //event =Merchant Journey
    public static final String ACTION_JOURNEY_REPORT = "ACTION_JOURNEY_REPORT";
    /**
     * Each journey value equals its identifier's text, so the string read back from storage names
     * its own constant.
     */
    public static final String ACTION_JOURNEY_CREATE_PRODUCT = "ACTION_JOURNEY_CREATE_PRODUCT";
    public static final String ACTION_JOURNEY_DOWNLOAD_WINPOS = "ACTION_JOURNEY_DOWNLOAD_WINPOS";
    public static final String ACTION_JOURNEY_DOWNLOAD_IOS = "ACTION_JOURNEY_DOWNLOAD_IOS";
    public static final String ACTION_JOURNEY_DOWNLOAD_ANDROID = "ACTION_JOURNEY_DOWNLOAD_ANDROID";
    public static final String ACTION_JOURNEY_DOWNLOAD = "ACTION_JOURNEY_DOWNLOAD";
    public static final String ACTION_JOURNEY_DOWNLOAD_HIDE = "ACTION_JOURNEY_DOWNLOAD_HIDE";

    //request_status
    public static final String REQUEST_STATUS_ERROR = "0";
    public static final String REQUEST_STATUS_SUCCESS = "1";


    // - Type
    public static final String PROMOTION_TYPE_DISCOUNT = "1";
    /**
     * "1" and "2" repeat the values of PROMOTION_TYPE_CASH and PROMOTION_TYPE_PRODUCT.
     */
    public static final String PROMOTION_TYPE_GIFT = "2";
    // - Discount object type
    public static final String PROMOTION_DISCOUNT_TYPE_INVOICE = "0";
    /**
     * The discount object codes start at "0" for invoice, so an empty or missing value does not
     * default to invoice.
     */
    public static final String PROMOTION_DISCOUNT_TYPE_PRODUCT = "1";
    public static final String PROMOTION_DISCOUNT_TYPE_CATEGORY = "2";
    // - Promotion object type
    public static final String PROMOTION_OBJECT_TYPE_ALL = "0";
    /**
     * Category is "2" here, equal to PROMOTION_OBJECT_TYPE_CUSTOMER_CATEGORY above.
     */
    public static final String PROMOTION_OBJECT_TYPE_CUSTOMER = "1";
    public static final String PROMOTION_OBJECT_TYPE_CATEGORY = "2";

    public static final String LOYALTY_TYPE_POINT = "1";

    public static final String DISP_STATUS_LOYALTY_ON = "1";

    public static final String TRANSACTION_TYPE = "3";
    /**
     * 1000 months is 83 years and 4 months, as an int.
     */
    public static final int NUM_OF_MONTH_LIFE_TIME = 1000;

    /**
     * This pattern puts the day first and uses upper-case MM for the month.
     */
    public static final String FORMAT_DATE = "dd/MM/yyyy";

    /**
     * These two-digit codes, "30" and "12", never equal the one-digit ACCOUNT_TYPE_ codes above.
     */
    public static final String ACCOUNT_TYPE_30_NEW_SIGN = "30";
    public static final String ACCOUNT_TYPE_12_CONTRACT_EXTEND = "12";

    /**
     * The callback codes are ints, including the negative -10, while the ZALO_PAYMENT_ states are
     * Strings. A callback 3 does not compare equal to a String "3".
     */
    public static final int ZALO_CALL_BACK_SUCCESS = 10;
    public static final int ZALO_CALL_BACK_REFUND = 3;
    public static final int ZALO_CALL_BACK_NOT_MAC = -10;

    /**
     * ERROR is the String "-1", while SUCCESS further down is the int 1, so the two are checked in
     * different ways.
     */
    public static final String ERROR = "-1";

    public static final String TEXT_YES = "YES";
    /**
     * TEXT_CO contains a non-ASCII letter. The source must be compiled as UTF-8, for example with
     * javac -encoding UTF-8, or the stored value changes.
     */
    public static final String TEXT_CO = "CÓ";
    public static final String TEXT_NO = "NO";

    public static final String CUSTOMER_NO_BUY_FOLLOW_BIG_SALE = "0";
    public static final String CUSTOMER_BUY_FOLLOW_BIG_SALE = "1";

    /**
     * 200 is the HTTP OK status code.
     */
    public static final int STATUS_CODE_SUCCESS_HTTP = 200;

    /**
     * SUCCESS is the int 1, whereas REQUEST_STATUS_SUCCESS is the String "1".
     */
    public static final int SUCCESS = 1;

    /**
     * LOCATION_CHAIN is 0L, a value no LOCATION_ID or LOCATION_TYPE constant in this class uses.
     */
    public static final Long LOCATION_CHAIN = 0L;

}
