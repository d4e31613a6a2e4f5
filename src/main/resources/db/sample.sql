-- Sample rows for the fixed ids the programs use: employees 5 and 24, project 243, and two weeks
-- of tasks from Monday 29 September to Friday 10 October 2003.
insert into employee (cod, nam, cph, permission, username) values
	(5, 'Aoife Byrne', 40.00, 1, 'abyrne'),
	(7, 'Niamh Kelly', 30.00, 0, 'nkelly'),
	(24, 'Ciaran Walsh', 35.00, 0, 'cwalsh');

insert into project (ser, mrq, descr, depot, cust, est_hours, income, cost, status, company) values
	(243, 'MRQ243', 'Payroll Upgrade', 1, 'C0001', 120, 9000, 4000, 0, 1),
	(244, 'MRQ244', 'Stock Control', 1, 'C0002', 80, 6000, 2500, 0, 1),
	(245, 'MRQ245', 'Website Refresh', 2, 'C0003', 40, 3000, 1200, 0, 2),
	(246, 'MRQ246', 'Legacy Archive', 2, 'C0004', 20, 1000, 800, 2, 2);

insert into ss_activity (ser, cod, descr) values
	(1, 1, 'Analysis'), (2, 2, 'Development'), (3, 3, 'Testing'), (4, 4, 'Meetings');

-- Employee 5: the same three tasks (7 hours) on each working day
insert into tsheet (employee, project, activity, descr, start_time, finish_time)
select 5, t.project, t.activity, t.descr, concat(d.day, ' ', t.start), concat(d.day, ' ', t.stop)
from (select '2003-09-29' day union all select '2003-09-30' union all select '2003-10-01'
	union all select '2003-10-02' union all select '2003-10-03' union all select '2003-10-06'
	union all select '2003-10-07' union all select '2003-10-08' union all select '2003-10-09'
	union all select '2003-10-10') d,
	(select 243 project, 2 activity, 'Payroll screens' descr, '09:00' start, '11:00' stop
	union all select 244, 1, 'Stock review', '11:00', '12:30'
	union all select 245, 2, 'Web pages', '13:30', '17:00') t;

insert into tsheet (employee, project, activity, descr, start_time, finish_time) values
	(5, 243, 3, 'Payroll tests', '2003-10-10 17:00', '2003-10-10 19:30'),
	(24, 243, 4, 'Payroll meeting', '2003-10-06 09:00', '2003-10-06 13:00'),
	(24, 244, 2, 'Stock import', '2003-10-07 09:00', '2003-10-07 12:00'),
	(24, 243, 2, 'Payroll reports', '2003-10-08 14:00', '2003-10-08 17:00'),
	(7, 243, 3, 'Payroll checks', '2003-10-01 10:00', '2003-10-01 12:00');

update tsheet set starttimestamp = date_format(start_time, '%Y%m%d.%H%i%s'),
	stoptimestamp = date_format(finish_time, '%Y%m%d.%H%i%s');
