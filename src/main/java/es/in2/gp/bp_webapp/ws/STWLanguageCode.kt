package es.in2.gp.bp_webapp.ws

/**
 * Maps language names to numeric codes; default_ shares code 5 with en.
 */
enum class STWLanguageCode(val code: Int) {

    es(1),
    fr(3),
    de(4),
    en(5),
    pt(7),
    it(8),
    default_(5)
}
