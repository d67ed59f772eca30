package app.convert

/**
 * The converter class the entities name in @TypeConverters and the DAOs hold; its conversions are
 * the functions in TypeConverters.kt.
 */
class Converters
