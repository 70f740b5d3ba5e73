/*
 * Maps each menu tab to a page URL that ends in lang= so a language can be appended; DIVIDENDS has
 * none.
 */
package app.galvotra.model

enum class MenuTab(val url: String) {
    DIVIDENDS(""),
    SRC_ALL_TICKETS("http://racing.example/newapp/src_all_ticket_hk?lang="),
    RESULTS("http://racing.example/newapp/results_hk?lang="),
    RACE_CARD("http://racing.example/newapp/race_card_hk?lang="),
    INFO_BOARD("http://racing.example/newapp/info_board_hk?lang="),
}
