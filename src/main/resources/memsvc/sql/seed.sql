-- Membership service seed data (Oracle), run after schema.sql on an empty schema.
--
-- The lookup tables MemsvcContext loads at startup, the root organization 0, the
-- root resource 0, the system user "admin" (person 1) in the administrators'
-- group 9 ("Ellavia/Administrators", named by memsvc.policy.grant.admin in
-- cata-sec.properties) and the id generators.

-- Services: keys of /memsvc/services.properties and the Docent service.
INSERT INTO cata_service (service_id, service_name, service_desc) VALUES (1, 'DOCENT', 'Docent learning management system');
INSERT INTO cata_service (service_id, service_name, service_desc) VALUES (2, 'WEBEX', 'WebEx meetings');

INSERT INTO cata_company_type (company_type_id, company_type_name) VALUES (1, 'Software Vendor');
INSERT INTO cata_company_type (company_type_id, company_type_name) VALUES (2, 'System Integrator');
INSERT INTO cata_company_type (company_type_id, company_type_name) VALUES (3, 'Consulting');
INSERT INTO cata_company_type (company_type_id, company_type_name) VALUES (4, 'Reseller');
INSERT INTO cata_company_type (company_type_id, company_type_name) VALUES (5, 'Enterprise');
INSERT INTO cata_company_type (company_type_id, company_type_name) VALUES (6, 'Education');
INSERT INTO cata_company_type (company_type_id, company_type_name) VALUES (7, 'Government');
INSERT INTO cata_company_type (company_type_id, company_type_name) VALUES (8, 'Other');

INSERT INTO cata_job_type (job_type_id, job_type_name) VALUES (1, 'Developer');
INSERT INTO cata_job_type (job_type_id, job_type_name) VALUES (2, 'Architect');
INSERT INTO cata_job_type (job_type_id, job_type_name) VALUES (3, 'Administrator');
INSERT INTO cata_job_type (job_type_id, job_type_name) VALUES (4, 'Project Manager');
INSERT INTO cata_job_type (job_type_id, job_type_name) VALUES (5, 'Executive');
INSERT INTO cata_job_type (job_type_id, job_type_name) VALUES (6, 'Consultant');
INSERT INTO cata_job_type (job_type_id, job_type_name) VALUES (7, 'Student');
INSERT INTO cata_job_type (job_type_id, job_type_name) VALUES (8, 'Other');

INSERT INTO cata_dev_type (dev_type_id, dev_type_name) VALUES (1, 'Java');
INSERT INTO cata_dev_type (dev_type_id, dev_type_name) VALUES (2, 'C/C++');
INSERT INTO cata_dev_type (dev_type_id, dev_type_name) VALUES (3, 'Web');
INSERT INTO cata_dev_type (dev_type_id, dev_type_name) VALUES (4, 'Database');
INSERT INTO cata_dev_type (dev_type_id, dev_type_name) VALUES (5, 'Other');

INSERT INTO cata_time_zone (time_zone_code, time_zone_descn) VALUES ('HST', '(GMT-10:00) Hawaii');
INSERT INTO cata_time_zone (time_zone_code, time_zone_descn) VALUES ('AKST', '(GMT-09:00) Alaska');
INSERT INTO cata_time_zone (time_zone_code, time_zone_descn) VALUES ('PST', '(GMT-08:00) Pacific Time (US and Canada)');
INSERT INTO cata_time_zone (time_zone_code, time_zone_descn) VALUES ('MST', '(GMT-07:00) Mountain Time (US and Canada)');
INSERT INTO cata_time_zone (time_zone_code, time_zone_descn) VALUES ('CST', '(GMT-06:00) Central Time (US and Canada)');
INSERT INTO cata_time_zone (time_zone_code, time_zone_descn) VALUES ('EST', '(GMT-05:00) Eastern Time (US and Canada)');
INSERT INTO cata_time_zone (time_zone_code, time_zone_descn) VALUES ('BRT', '(GMT-03:00) Brasilia');
INSERT INTO cata_time_zone (time_zone_code, time_zone_descn) VALUES ('GMT', '(GMT) Greenwich Mean Time, London');
INSERT INTO cata_time_zone (time_zone_code, time_zone_descn) VALUES ('CET', '(GMT+01:00) Central European Time');
INSERT INTO cata_time_zone (time_zone_code, time_zone_descn) VALUES ('EET', '(GMT+02:00) Eastern European Time');
INSERT INTO cata_time_zone (time_zone_code, time_zone_descn) VALUES ('MSK', '(GMT+03:00) Moscow');
INSERT INTO cata_time_zone (time_zone_code, time_zone_descn) VALUES ('IST', '(GMT+05:30) India');
INSERT INTO cata_time_zone (time_zone_code, time_zone_descn) VALUES ('CHN', '(GMT+08:00) Beijing, Hong Kong, Singapore');
INSERT INTO cata_time_zone (time_zone_code, time_zone_descn) VALUES ('JST', '(GMT+09:00) Tokyo, Seoul');
INSERT INTO cata_time_zone (time_zone_code, time_zone_descn) VALUES ('AEST', '(GMT+10:00) Sydney, Melbourne');

-- Exactly five challenges, ids 1 to 5 (cata_person.response1 to response5).
INSERT INTO cata_challenge (challenge_id, challenge) VALUES (1, 'What is your mother''s maiden name?');
INSERT INTO cata_challenge (challenge_id, challenge) VALUES (2, 'What was the name of your first pet?');
INSERT INTO cata_challenge (challenge_id, challenge) VALUES (3, 'In what city were you born?');
INSERT INTO cata_challenge (challenge_id, challenge) VALUES (4, 'What was the name of your first school?');
INSERT INTO cata_challenge (challenge_id, challenge) VALUES (5, 'What is your favorite book?');

-- HDS is the type code of new users when none is given.
INSERT INTO cata_user_type (user_type_code, user_type_descn) VALUES ('HDS', 'Registered user');
INSERT INTO cata_user_type (user_type_code, user_type_descn) VALUES ('EMP', 'Employee');
INSERT INTO cata_user_type (user_type_code, user_type_descn) VALUES ('PTR', 'Partner');
INSERT INTO cata_user_type (user_type_code, user_type_descn) VALUES ('CUS', 'Customer');

INSERT INTO cata_country (country_code, country_name) VALUES ('AR', 'Argentina');
INSERT INTO cata_country (country_code, country_name) VALUES ('AT', 'Austria');
INSERT INTO cata_country (country_code, country_name) VALUES ('AU', 'Australia');
INSERT INTO cata_country (country_code, country_name) VALUES ('BE', 'Belgium');
INSERT INTO cata_country (country_code, country_name) VALUES ('BR', 'Brazil');
INSERT INTO cata_country (country_code, country_name) VALUES ('CA', 'Canada');
INSERT INTO cata_country (country_code, country_name) VALUES ('CH', 'Switzerland');
INSERT INTO cata_country (country_code, country_name) VALUES ('CN', 'China');
INSERT INTO cata_country (country_code, country_name) VALUES ('DE', 'Germany');
INSERT INTO cata_country (country_code, country_name) VALUES ('DK', 'Denmark');
INSERT INTO cata_country (country_code, country_name) VALUES ('ES', 'Spain');
INSERT INTO cata_country (country_code, country_name) VALUES ('FI', 'Finland');
INSERT INTO cata_country (country_code, country_name) VALUES ('FR', 'France');
INSERT INTO cata_country (country_code, country_name) VALUES ('GB', 'United Kingdom');
INSERT INTO cata_country (country_code, country_name) VALUES ('HK', 'Hong Kong');
INSERT INTO cata_country (country_code, country_name) VALUES ('IE', 'Ireland');
INSERT INTO cata_country (country_code, country_name) VALUES ('IL', 'Israel');
INSERT INTO cata_country (country_code, country_name) VALUES ('IN', 'India');
INSERT INTO cata_country (country_code, country_name) VALUES ('IT', 'Italy');
INSERT INTO cata_country (country_code, country_name) VALUES ('JP', 'Japan');
INSERT INTO cata_country (country_code, country_name) VALUES ('KR', 'Korea, Republic of');
INSERT INTO cata_country (country_code, country_name) VALUES ('MX', 'Mexico');
INSERT INTO cata_country (country_code, country_name) VALUES ('NL', 'Netherlands');
INSERT INTO cata_country (country_code, country_name) VALUES ('NO', 'Norway');
INSERT INTO cata_country (country_code, country_name) VALUES ('NZ', 'New Zealand');
INSERT INTO cata_country (country_code, country_name) VALUES ('PL', 'Poland');
INSERT INTO cata_country (country_code, country_name) VALUES ('PT', 'Portugal');
INSERT INTO cata_country (country_code, country_name) VALUES ('SE', 'Sweden');
INSERT INTO cata_country (country_code, country_name) VALUES ('SG', 'Singapore');
INSERT INTO cata_country (country_code, country_name) VALUES ('TW', 'Taiwan');
INSERT INTO cata_country (country_code, country_name) VALUES ('US', 'United States');
INSERT INTO cata_country (country_code, country_name) VALUES ('ZA', 'South Africa');

INSERT INTO cata_reserved_login (usr_login) VALUES ('admin');
INSERT INTO cata_reserved_login (usr_login) VALUES ('administrator');
INSERT INTO cata_reserved_login (usr_login) VALUES ('guest');
INSERT INTO cata_reserved_login (usr_login) VALUES ('root');
INSERT INTO cata_reserved_login (usr_login) VALUES ('system');

-- Root organization.
INSERT INTO cata_org (org_id, org_name, org_desc, status_id, invitation_exp_interval, current_number_of_users, max_number_of_users, created_by, created_date, modified_by, modified_date)
VALUES (0, 'Ellavia', 'Root organization', 1, 0, 1, 0, 1, SYSDATE, 1, SYSDATE);

-- The system principal (cata-sec.properties "admin"); its password is the MD5
-- hex digest of "changeme".
INSERT INTO cata_person (person_id, usr_login, passwd, is_tmp_passwd, person_first_name, person_last_name, email, locale_code, time_zone_code, date_code, disabled, user_status_id, pwd_exp_interval, created_by, created_date, modified_by, modified_date)
VALUES (1, 'admin', '4cb9c8a8048fd02294477fcb1a41191a', 0, 'System', 'Administrator', 'admin@localhost', 'en_US', 'PST', 'en_US01', '0', 100, 0, 1, SYSDATE, 1, SYSDATE);
INSERT INTO cata_user (cata_user_id, cata_user_login, org_id, language, newsletter_subscriber, newsletter1_subscriber, wants_updatenews, is_public, user_type_code, org_status_id)
VALUES (1, 'admin', 0, 'en', 0, 0, 0, 0, 'HDS', 1);

-- The administrators' group (memsvc.policy.grant.admin=Ellavia/Administrators).
INSERT INTO cata_group (group_id, org_id, group_name, group_dn, group_desc, group_type, created_by, created_date, modified_by, modified_date)
VALUES (9, 0, 'Administrators', 'ou=Administrators,o=Ellavia', 'Membership service administrators', 'role', 1, SYSDATE, 1, SYSDATE);
INSERT INTO cata_user_group (ug_id, cata_user_id, group_id, created_by, created_date) VALUES (1, 1, 9, 1, SYSDATE);

-- The free courses group: DocentRedirectServlet sends its members to the free
-- courses page (the group id 20 is fixed in the servlet).
INSERT INTO cata_group (group_id, org_id, group_name, group_dn, group_desc, group_type, created_by, created_date, modified_by, modified_date)
VALUES (20, 0, 'Free Courses', 'ou=Free Courses,o=Ellavia', 'Members who take the free Docent courses', 'unknown', 1, SYSDATE, 1, SYSDATE);

-- Root resource, owned by the administrators' group with every privilege.
INSERT INTO cata_resource (resource_id, parent_resource_id, org_id, resource_name, resource_desc, resource_type, resource_status, infra_svc_name, infra_svc_id, created_by, created_date, modified_by, modified_date)
VALUES (0, -1, 0, 'root', 'System root resource', 'unknown', 1, 'unknown', '0', 1, SYSDATE, 1, SYSDATE);
INSERT INTO cata_resource_acl (resource_id, group_id, cata_user_id, cata_privileges, status, created_by, created_date, modified_by, modified_date)
VALUES (0, 9, 0, '11111111', 'system', 1, SYSDATE, 1, SYSDATE);

-- Id generators; each returns the value after its increment, so the first ids
-- drawn are 100 and 5000.
INSERT INTO cata_sequences (seq_name, seq_value) VALUES ('cata_org_id_seq', 99);
INSERT INTO cata_sequences (seq_name, seq_value) VALUES ('cata_group_id_seq', 99);
INSERT INTO cata_sequences (seq_name, seq_value) VALUES ('cata_resource_id_seq', 4999);
INSERT INTO cata_sequences (seq_name, seq_value) VALUES ('cata_user_group_id_seq', 99);
INSERT INTO cata_sequences (seq_name, seq_value) VALUES ('cata_person_id_seq', 99);

COMMIT;
