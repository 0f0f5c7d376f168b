package security.biometric

/**
 * 对外提供生物识别密钥存储服务
 */
interface BiometricKeyStoreProvider {

    /**
     * 获取存储service
     */
    fun getKeyStore() : BiometricService
}
