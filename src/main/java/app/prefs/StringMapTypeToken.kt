package app.prefs

class StringMapTypeToken : d.d.d.b0.a<Map<String, String>>()
