/*
 * Translates symbolic error names into six-digit numeric code strings with one static lookup and
 * no state. The first three digits follow the name's prefix: every LOGIN_ name maps into 112xxx
 * and every CHATROOM_ name into 121xxx, while the 150xxx block is shared by NETEVENT_,
 * SCHEDULEPROXY_, MAMORU_ and ABC_ names. Null input yields a fixed text message, and any name
 * without a case comes back unchanged, so results are not always numeric.
 */
package com.selrobex.starrtcsdk.socket;

public class StarErrorCode {

    /**
     * Matching is exact and case-sensitive, so "gen_success" or a name with trailing spaces falls
     * through to the default branch. No two names listed here share a code, so each mapped code
     * identifies one listed name.
     */
    public static String getErrorCode(String errCode){
        // A switch on a null String throws NullPointerException, so this guard must stay ahead of
        // the switch; it returns a message rather than a numeric code.
        if(errCode==null){
            return "Unknow Error";
        }
        // Case labels must be distinct or the class fails to compile, but nothing checks that
        // return values are distinct, so a new entry needs a code unused in its block. Label order
        // does not affect which case matches.
        switch (errCode){
            // GEN_SUCCESS is the only entry whose code ends in 000; every other block starts its
            // codes at 001.
            case "GEN_SUCCESS":
                return "110000";
            case "GEN_ERRID_INTERNALL_ERR":
                return "110001";

            // AECERRID_ names occupy 111001 to 111004.
            case "AECERRID_AEC_AUTH_FAILED":
                return "111001";
            case "AECERRID_AEC_URL_CONNECT_FAILED":
                return "111002";
            case "AECERRID_AEC_RESPONSE_JSON_PARSE_ERR":
                return "111003";
            case "AECERRID_AEC_GET_GUARDTOKEN_AND_AEC_FAILED":
                return "111004";

            // LOGIN_ERRID_ names run contiguously from 112001 to 112011.
            case "LOGIN_ERRID_SENDMOONERR":
                return "112001";
            case "LOGIN_ERRID_USERID_OUTOFBOUNLD":
                return "112002";
            case "LOGIN_ERRID_USERID_INVAILED_FORMAT":
                return "112003";
            case "LOGIN_ERRID_NOT_LOGIN":
                return "112004";
            case "LOGIN_ERRID_STARTOKEN_NOT_MATCH":
                return "112005";
            case "LOGIN_ERRID_MOONSERVER_OVERLOADING":
                return "112006";
            case "LOGIN_ERRID_GET_GUARDTOKEN_AND_AEC_URL_FAILED":
                return "112007";
            case "LOGIN_ERRID_STAR_CONN_FAILED":
                return "112008";
            case "LOGIN_ERRID_STAR_GET_DATA_ERR":
                return "112009";
            case "LOGIN_ERRID_AGENT_CONN_FAILED":
                return "112010";
            case "LOGIN_ERRID_AGENT_VERIFY_FAILED":
                return "112011";

            // ASOCKSRV_ERRID_ names cover 113001 to 113007.
            case "ASOCKSRV_ERRID_HTTP_CONTENT_OVERLENGTH":
                return "113001";
            case "ASOCKSRV_ERRID_HTTP_NO_PATH":
                return "113002";
            case "ASOCKSRV_ERRID_HTTP_PATH_FORMAT_ERR":
                return "113003";
            case "ASOCKSRV_ERRID_HTTP_POST_PARSE_ERR":
                return "113004";
            case "ASOCKSRV_ERRID_HTTP_POST_PARAM_NUM_ERR":
                return "113005";
            case "ASOCKSRV_ERRID_HTTP_POST_PARAM_ERR":
                return "113006";
            case "ASOCKSRV_ERRID_HTTP_UNSUPPORTED_FORMAT":
                return "113007";

            // MSGSERVER_ERRID_ codes run from 120001 to 120011, but their suffixes do not line up
            // with the chat room block. For example, LOGIN_FAILED is 120010 here but 121011 there,
            // so a code cannot be derived by swapping the block prefix.
            case "MSGSERVER_ERRID_DUPLICATE_LOGIN":
                return "120001";
            case "MSGSERVER_ERRID_NEEDSENDLIST_MAX_RETRY":
                return "120002";
            case "MSGSERVER_ERRID_SOCKET_WRITE_ERR":
                return "120003";
            case "MSGSERVER_ERRID_PROTOCAL_DATA_OVERLENGTH":
                return "120004";
            case "MSGSERVER_ERRID_EPOLL_EVENT_ERR":
                return "120005";
            case "MSGSERVER_ERRID_EPOLL_READ_ERR":
                return "120006";
            case "MSGSERVER_ERRID_TOP_PROTOCAL_ERR":
                return "120007";
            case "MSGSERVER_ERRID_ACTION_PROTOCAL_ERR":
                return "120008";
            case "MSGSERVER_ERRID_INCORRECT_SERVICE_ADDR":
                return "120009";
            case "MSGSERVER_ERRID_LOGIN_FAILED":
                return "120010";
            case "MSGSERVER_ERRID_NO_AUTH":
                return "120011";

            // The 122xxx block is listed before the 121xxx block; source order is not numeric
            // order.
            case "GROUPPUSH_ERRID_GROUPID_NOT_SYNC":
                return "122001";
            case "GROUPPUSH_ERRID_GROUPID_IS_SYNCING":
                return "122002";
            case "GROUPPUSH_ERRID_USERID_IS_NOT_IN_GROUP":
                return "122003";
            case "GROUPPUSH_ERRID_SENDMOONERR":
                return "122004";
            case "GROUPPUSH_ERRID_AGENT_AUTH_CONNECT_FAILED":
                return "122005";
            case "GROUPPUSH_ERRID_AGENT_AUTH_FAILED":
                return "122006";
            case "GROUPPUSH_ERRID_AGENT_AUTH_JSON_ERR":
                return "122007";
            case "GROUPPUSH_ERRID_MOONSERVER_OVERLOADING":
                return "122008";
            case "GROUPPUSH_ERRID_MOONSERVER_ENCRYPT_TYPE_ERR":
                return "122009";

            // The CHATROOM_ERRID_ block begins at 121002 because its 121001 entry,
            // DUPLICATE_LOGIN, sits at the end of the block.
            case "CHATROOM_ERRID_NEEDSENDLIST_MAX_RETRY":
                return "121002";
            case "CHATROOM_ERRID_SOCKET_WRITE_ERR":
                return "121003";
            case "CHATROOM_ERRID_PROTOCAL_DATA_OVERLENGTH":
                return "121004";
            case "CHATROOM_ERRID_EPOLL_EVENT_ERR":
                return "121005";
            case "CHATROOM_ERRID_EPOLL_READ_ERR":
                return "121006";
            case "CHATROOM_ERRID_TOP_PROTOCAL_ERR":
                return "121007";
            case "CHATROOM_ERRID_ACTION_PROTOCAL_ERR":
                return "121008";
            case "CHATROOM_ERRID_INCORRECT_SERVICE_ADDR":
                return "121009";
            case "CHATROOM_ERRID_NO_AUTH":
                return "121010";
            case "CHATROOM_ERRID_LOGIN_FAILED":
                return "121011";
            case "CHATROOM_ERRID_GET_GUARDTOKEN_AND_AEC_DATA_ERR":
                return "121012";
            case "CHATROOM_ERRID_AGENT_AEC_AUTH_CONNECT_FAILED":
                return "121013";
            case "CHATROOM_ERRID_AGENT_AEC_AUTH_FAILED":
                return "121014";
            case "CHATROOM_ERRID_ROOMID_EXISTED":
                return "121015";
            case "CHATROOM_ERRID_ROOMID_SYNCING_ERR":
                return "121016";
            case "CHATROOM_ERRID_ROOMID_ONLINE_OUTOFLIMIT":
                return "121017";
            case "CHATROOM_ERRID_CONNECT_FAILED":
                return "121018";
            case "CHATROOM_ERRID_ROOMTYPE_ERROR":
                return "121019";
            case "CHATROOM_ERRID_DUPLICATE_LOGIN":
                return "121001";

            // LIVESRC_ names span 130001 to 130016: one schedule code followed by fifteen
            // MOONSERVER codes.
            case "LIVESRC_SCHEDULE_ERRID_SERVER_OVERLOAD":
                return "130001";
            case "LIVESRC_MOONSERVER_ERRID_AGENT_AEC_AUTH_FAILED":
                return "130002";
            case "LIVESRC_MOONSERVER_ERRID_AGENT_AEC_AUTH_CONNECT_FAILED":
                return "130003";
            case "LIVESRC_MOONSERVER_ERRID_GET_GUARDTOKEN_AND_AEC_FAILED":
                return "130004";
            case "LIVESRC_MOONSERVER_ERRID_GET_GUARDTOKEN_AND_AEC_DATA_ERR":
                return "130005";
            case "LIVESRC_MOONSERVER_ERRID_PARSE_ERR":
                return "130006";
            case "LIVESRC_MOONSERVER_ERRID_USERID_FORMAT_ERR":
                return "130007";
            case "LIVESRC_MOONSERVER_ERRID_SPECIFY_LOGIN_USER_OUTOFLIMIT":
                return "130008";
            case "LIVESRC_MOONSERVER_ERRID_CHANNEL_NOT_FOUND":
                return "130009";
            case "LIVESRC_MOONSERVER_ERRID_UP_USER_OUTOFLIMIT":
                return "130010";
            case "LIVESRC_MOONSERVER_ERRID_UP_USER_AUTH_FAILED":
                return "130011";
            case "LIVESRC_MOONSERVER_ERRID_CHANNEL_APPLY_UPLOAD_PARAM_NOT_CONSISTENT":
                return "130012";
            case "LIVESRC_MOONSERVER_ERRID_DUPLICATE_LOGIN":
                return "130013";
            case "LIVESRC_MOONSERVER_ERRID_GROUP_NOT_FOUND_IN_CHANNEL":
                return "130014";
            case "LIVESRC_MOONSERVER_ERRID_LOGIN_FAILED":
                return "130015";
            case "LIVESRC_MOONSERVER_ERRID_CHANNEL_CLOSED":
                return "130016";

            // LIVEVDN_ names span 131001 to 131011 and follow the same schedule-first layout as
            // the 130xxx block.
            case "LIVEVDN_SCHEDULE_ERRID_SERVER_OVERLOAD":
                return "131001";
            case "LIVEVDN_MOONSERVER_ERRID_CHANNELID_ERR":
                return "131002";
            case "LIVEVDN_MOONSERVER_ERRID_RETRY":
                return "131003";
            case "LIVEVDN_MOONSERVER_ERRID_PARSE_ERR":
                return "131004";
            case "LIVEVDN_MOONSERVER_ERRID_SRC_SERVER_DISCONNECT":
                return "131005";
            case "LIVEVDN_MOONSERVER_ERRID_DUPLICATE_LOGIN":
                return "131006";
            case "LIVEVDN_MOONSERVER_ERRID_GET_CHANNEL_FROM_SRC_FAILED":
                return "131007";
            case "LIVEVDN_MOONSERVER_ERRID_FEE_INSUFFICIENT":
                return "131008";
            case "LIVEVDN_MOONSERVER_ERRID_FEE_NO_TICKT":
                return "131009";
            case "LIVEVDN_MOONSERVER_ERRID_FEE_TICKT_EXPIRE":
                return "131010";
            case "LIVEVDN_MOONSERVER_ERRID_CHANNEL_ONLINE_OUTOFLIMIT":
                return "131011";

            // VOIP_MOONSERVER_ERRID_ names take 140001 to 140007.
            case "VOIP_MOONSERVER_ERRID_PARSE_ERR":
                return "140001";
            case "VOIP_MOONSERVER_ERRID_LOGIN_FAILED":
                return "140002";
            case "VOIP_MOONSERVER_ERRID_PAIR_ERROR":
                return "140003";
            case "VOIP_MOONSERVER_ERRID_DECODE_INIT_FAILED":
                return "140004";
            case "VOIP_MOONSERVER_ERRID_CALLER_FEE_INSUFFICIENT":
                return "140005";
            case "VOIP_MOONSERVER_ERRID_RESPONSE_FEE_INSUFFICIENT":
                return "140006";
            case "VOIP_MOONSERVER_ERRID_FAR_DISCONNECTED":
                return "140007";

            // One 150xxx block collects four prefixes, so the first three digits alone do not
            // identify the source prefix here.
            case "NETEVENT_ERRID_HTTP_POST_PARAM_ERR":
                return "150001";
            case "NETEVENT_ERRID_ERRID_SENDMOONERR":
                return "150002";
            case "SCHEDULEPROXY_ERRID_SENDMOONERR":
                return "150003";
            case "MAMORU_ERRID_SENDMOONERR":
                return "150004";
            case "ABC_ERRID_AUTH_FAILED":
                return "150005";

            // IO_ERR_CHATROOM_SCHEDULE is the only 160xxx code.
            case "IO_ERR_CHATROOM_SCHEDULE":
                return "160001";
            // Unmapped input is returned as is, so getErrorCode("110001") and
            // getErrorCode("GEN_ERRID_INTERNALL_ERR") both give "110001", and an unknown name
            // gives back that same name.
            default:
                return errCode;
        }
    }

}
