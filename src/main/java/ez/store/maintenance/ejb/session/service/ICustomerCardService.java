/*
 * Declares the contract for CustomerCard records. Get, update and delete are keyed by a BigInteger
 * customer id, while the list methods take a Long storeId and filter by card number or update
 * date. Add returns the card and update returns an int.
 */
package ez.store.maintenance.ejb.session.service;

import ez.store.maintenance.ejb.entity.CustomerCard;

import java.math.BigInteger;
import java.util.Date;
import java.util.List;

public interface ICustomerCardService extends IBaseMaintenanceService {

    CustomerCard addCustomerCard(CustomerCard customerCard);

    int updateCustomerCard(BigInteger customerId, CustomerCard customerCard);

    CustomerCard getCustomerCardByIdCustomer(BigInteger customerId);

    void deleteCustomerCard(BigInteger customerId);

    List<CustomerCard> getCustomerCardByCardNumber(Long storeId, String cardNumber);

    List<CustomerCard> getAllCustomerCard(Long storeId);

    List<CustomerCard> getCustomerCardsByUpdateDate(Long storeId, Date updateDate);
}
