package unnamed

import androidx.room.TypeConverter
import java.math.BigDecimal

/** Stores BigDecimal amounts as their plain decimal string, so no precision is lost. */
object DecimalConverters {
    @TypeConverter
    @JvmStatic
    fun fromString(value: String?): BigDecimal? = value?.let { BigDecimal(it) }

    @TypeConverter
    @JvmStatic
    fun toDecimalString(value: BigDecimal?): String? = value?.toPlainString()
}
