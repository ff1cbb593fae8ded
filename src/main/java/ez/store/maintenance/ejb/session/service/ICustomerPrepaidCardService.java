package ez.store.maintenance.ejb.session.service;

import ez.store.maintenance.ejb.entity.CustomerPrepaidCard;

import java.util.Date;
import java.util.List;

/**
 * Card ids here are Long, unlike the BigInteger customer ids in the card and image
 * services.
 */
public interface ICustomerPrepaidCardService extends IBaseMaintenanceService {

    CustomerPrepaidCard addCustomerPrepaidCard(CustomerPrepaidCard customerPrepaidCard);

    int updateCustomerPrepaidCard(Long customerPrepaidCardId, CustomerPrepaidCard customerPrepaidCard);

    /**
     * Takes only the card id and the new pin code.
     */
    int resetPinCode(Long customerPrepaidCardId, String pinCode);

    CustomerPrepaidCard getCustomerPrepaidCardById(Long cardId);

    void deleteCustomerPrepaidCard(Long cardId);

    List<CustomerPrepaidCard> getCustomerPrepaidCardByCardNumber(Long storeId, String cardNumber);

    /**
     * Issue and expire dates are given as from/to pairs. The second overload adds an order clause.
     */
    List<CustomerPrepaidCard> searchCustomerPrepaidCard(Long accountId, String cardCode, String keyword, String keywordEncrypt, Date fromIssueDate, Date toIssueDate, Date fromExpireDate, Date toExpireDate);

    List<CustomerPrepaidCard> searchCustomerPrepaidCard(Long accountId, String cardCode, String keyword, String keywordEncrypt, Date fromIssueDate, Date toIssueDate, Date fromExpireDate, Date toExpireDate, String orderClause);

    List<CustomerPrepaidCard> getCustomerPrepaidCardsByUpdateDate(Long storeId, Date updateDate);
}
