package app.galvotra.model

/**
 * Each non-empty URL ends in "lang=", so a language value must be appended.
 */
enum class MenuTab(val url: String) {
    DIVIDENDS(""),
    SRC_TICKET("http://racing.example/newapp/src_all_ticket_hk?lang="),
    RESULT("http://racing.example/newapp/results_hk?lang="),
    RACE_CARD("http://racing.example/newapp/race_card_hk?lang="),
    BOARD("http://racing.example/newapp/info_board_hk?lang="),
}
