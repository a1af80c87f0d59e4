package app.common.core.utils

/**
 * A mainland mobile number: 11 digits starting with 13 to 19.
 */
class PhoneValidator {
    fun isValid(phone: String) = phone.matches(Regex("1[3-9]\\d{9}"))
}
